// Stand-in for MVPArms' ActivityScope (com.jess.arms.di.scope.ActivityScope, shrunk to b.c.a_2).
package com.jess.arms.b.c;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Scope
@Documented
@Retention(RUNTIME)
public @interface a_2 {
}
