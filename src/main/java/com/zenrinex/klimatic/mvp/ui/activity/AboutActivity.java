/*
 * Displays an about screen with a version label, a link to the agreement page and an upgrade
 * check. The method a(appComponent) injects the presenter through the About component, with an
 * AboutModule that holds this activity. The single-letter override methods implement
 * UpgradeContract.View: they show or hide the shared loading dialog, toast a message, pass an
 * intent on, or finish the screen. Tapping the update control forwards this activity to the
 * presenter's upgrade check, unless the tap is a rapid repeat.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ClickThrottle;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerAboutActivityComponent;
import com.zenrinex.klimatic.di.AboutModule;
import com.zenrinex.klimatic.contract.UpgradeContract;
import com.zenrinex.klimatic.mvp.presenter.AboutPresenter;

public class AboutActivity extends BaseActivity<AboutPresenter> implements UpgradeContract.View {

    @BindView(R.id.tv_verison)
    TextView mTvVersion;

    // Injects this activity through its Dagger component
    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        // AboutModule receives this activity, so the component can supply it wherever
        // UpgradeContract.View is needed.
        DaggerAboutActivityComponent
                .builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    // Layout of this screen
    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    // Hides the loading dialog
    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    // Shows the loading dialog
    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    public void onClickAgreement(View view) {
        // The page address and a localized title travel to WebActivity under the extra.PAGE_URL
        // and extra.TITLE keys.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("extra.PAGE_URL", "https://vendor.example/app/static/agreement.html");
        intent.putExtra("extra.TITLE", getString(R.string.login_agreement_title));
        startActivity(intent);
    }

    public void onClickUpdate(View view) {
        // A tap that ClickThrottle reports as a rapid repeat for this view id is dropped, so a
        // double tap starts only one upgrade check.
        if(ClickThrottle.isRapidCall(view.getId())){
            return;
        }
        // Hands this activity to the presenter as the argument of checkUpgrade.
        presenter.checkUpgrade(this);
    }

    // Sets up the views
    @Override
    public void a(Bundle savedInstanceState) {
        // The version label is set to fixed text, not read from the installed package.
        mTvVersion.setText("1.0.0");
    }

    // Shows a message as a toast
    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    // Starts the given activity
    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    // Closes this screen
    @Override
    public void a() {
        this.finish();
    }
}
