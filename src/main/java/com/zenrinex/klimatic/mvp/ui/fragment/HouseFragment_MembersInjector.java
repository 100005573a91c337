/*
 * Fills a HouseFragment's three injected members. Each injectMembers call asks every stored
 * provider for one value and writes it into the fragment. The presenter goes through the shared
 * base-fragment injector, and the adapter and DataHelper go through the two static setters below.
 * Callers can also use those setters directly to set one field without a provider.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import com.zenrinex.klimatic.adapter.RoomPanelAdapter;
import com.zenrinex.klimatic.app.utils.helper.DataHelper;
import com.zenrinex.klimatic.base.BaseFragmentMembersInjector;
import com.zenrinex.klimatic.mvp.presenter.HousePresenter;

import dagger.MembersInjector;

public final class HouseFragment_MembersInjector implements MembersInjector<HouseFragment> {
  private final javax.inject.Provider<HousePresenter> presenterProvider;

  private final javax.inject.Provider<RoomPanelAdapter> houseModelProvider;

  private final javax.inject.Provider<DataHelper> dataHelperProvider;

  public HouseFragment_MembersInjector(
      javax.inject.Provider<HousePresenter> presenterProvider,
      javax.inject.Provider<RoomPanelAdapter> houseModelProvider,
      javax.inject.Provider<DataHelper> dataHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.houseModelProvider = houseModelProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static MembersInjector<HouseFragment> create(
      javax.inject.Provider<HousePresenter> presenterProvider,
      javax.inject.Provider<RoomPanelAdapter> houseModelProvider,
      javax.inject.Provider<DataHelper> dataHelperProvider) {
    return new HouseFragment_MembersInjector(presenterProvider, houseModelProvider, dataHelperProvider);
  }

  @Override
  public void injectMembers(HouseFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    // Each setter writes exactly one field and reads nothing, so the order of these three calls
    // does not affect the result.
    injectHouseModel(instance, houseModelProvider.get());
    injectDataHelper(instance, dataHelperProvider.get());
  }

  /**
   * Stores the RoomPanelAdapter in the fragment's panelAdapter field.
   */
  public static void injectHouseModel(HouseFragment instance, RoomPanelAdapter houseModel) {
    instance.panelAdapter = houseModel;
  }

  /**
   * The DataHelper value is written to the field named itemDecoration, so the fragment reads it
   * under that name.
   */
  public static void injectDataHelper(HouseFragment instance, DataHelper dataHelper) {
    instance.itemDecoration = dataHelper;
  }
}
