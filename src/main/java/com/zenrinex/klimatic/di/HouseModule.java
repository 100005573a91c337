/*
 * Turns the view given at construction and a HouseModel into PanelContract bindings. It also wires
 * a RoomPanelAdapter over a newly created PanelBean list. Finally, it builds a DataHelper whose
 * values come from one pixel dimension resource.
 */
package com.zenrinex.klimatic.di;

import com.jess.arms.b.c.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.helper.DataHelper;
import com.zenrinex.klimatic.mvp.model.HouseModel;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.contract.PanelContract;
import com.zenrinex.klimatic.adapter.RoomPanelAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class HouseModule {


    private PanelContract.View View;

    public HouseModule(PanelContract.View view) {
        View = view;
    }

    @a_2
    @Provides
    PanelContract.View getView() {
        return View;
    }


    @a_2
    @Provides
    PanelContract.Model provideHouseModel(HouseModel model) {
        return model;
    }

    @a_2
    @Provides
    List<PanelListData.PanelBean> providePanelList() {
        return new ArrayList<>();
    }

    @a_2
    @Provides
    RoomPanelAdapter providePanelAdapter(List<PanelListData.PanelBean> items) {
        return new RoomPanelAdapter(items);
    }


    @a_2
    @Provides
    DataHelper provideGridDecoration() {
        // The qb_px_32 resource is resolved to pixels at call time and passed along with half of
        // it, truncated by integer division. If it resolves to 32 px the call is DataHelper(32,
        // 16, 2); 33 px gives DataHelper(33, 16, 2).
        int px = ResourceUtils.getDimensionPixelSize(R.dimen.qb_px_32);
        return new DataHelper(px,px/2,2);
    }


}
