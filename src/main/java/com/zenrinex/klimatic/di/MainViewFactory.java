/*
 * Exposes the view held by MainModule as UserInfoContract.View, returning the same
 * constructor-supplied object each time.
 */
package com.zenrinex.klimatic.di;

import com.zenrinex.klimatic.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserInfoContract.View from MainModule, asking the module on every get().
 */
public final class MainViewFactory implements Factory<UserInfoContract.View> {
    private final MainModule module;

    public MainViewFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public UserInfoContract.View get() {
        // A MainModule built with a null view makes this throw NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoContract.View> create(MainModule module) {
        return new MainViewFactory(module);
    }

    /**
     * Proxies {@link MainModule#provideView()}.
     */
    public static UserInfoContract.View proxyProvideMainView(MainModule instance) {
        // Reads provideView() directly, with no null check.
        return instance.provideView();
    }
}
