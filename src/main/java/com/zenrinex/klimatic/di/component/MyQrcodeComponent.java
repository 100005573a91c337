/*
 * Declares the component that injects MyQrcodeActivity, drawing on MyQrcodeModule and depending on
 * com.jess.arms.b.a.a_2.
 */
package com.zenrinex.klimatic.di.component;

import com.zenrinex.klimatic.di.MyQrcodeModule;
import com.zenrinex.klimatic.mvp.ui.activity.MyQrcodeActivity;

import dagger.Component;

@com.jess.arms.b.c.a_2
@Component(dependencies = com.jess.arms.b.a.a_2.class, modules = MyQrcodeModule.class)
public interface MyQrcodeComponent {
    void inject(MyQrcodeActivity activity);
}
