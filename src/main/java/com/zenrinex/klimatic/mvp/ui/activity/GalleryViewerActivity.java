/*
 * Full-screen image viewer. It reads one image URI, a URI list or a path list from the launching
 * intent, and pages through the images with a ViewPager whose adapter builds one
 * GalleryImageFragment per image. The toolbar title shows "position/count". Only one source is
 * kept, chosen in the order single URI, URI list, path list, and the adapter, title and save
 * button check the sources in that same order. The save button hands the current image to an
 * ImageSaveTask on a new thread, and the result comes back as a Message so messageHandler shows
 * the toast. Tapping a page image closes the activity.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.h_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.app.utils.image.ImageSaveCallback;
import com.zenrinex.klimatic.app.utils.image.ImageSaveTask;

import java.io.File;
import java.util.ArrayList;

public class GalleryViewerActivity extends AppCompatActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Static so the page fragments can read it. It is set from "extra.COLOR" on each launch and
     * used as the background of both the toolbar and every page.
     */
    static private int toolbarColor = Color.BLACK;
    static private final int defaultPlaceholderRes = R.drawable.ic_default_watch_picture;
    /**
     * Static and shared with the fragments as the error image. It is replaced only when an intent
     * carries "extra.DEFAULT_IMG", so otherwise it keeps the last value set.
     */
    static private int defaultImageRes = R.drawable.ic_default_watch_picture;
    /**
     * Message codes sent from saveCallback to messageHandler; messageHandler ignores any other
     * what value.
     */
    static private final int saveSuccessWhat = 111;
    static private final int saveFailedWhat = 222;

    @BindView(R.id.iv_toolbar_right_btn)
    ImageView mIvSave;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTvTitle;

    /**
     * Zero-based index of the page shown. It starts from "extra.ID", onPageSelected updates it,
     * and onClick uses it to pick which list entry to save.
     */
    private int currentIndex = 0;

    private boolean showPageNumber = true;

    private boolean saveEnabled = true;

    @BindView(R.id.gallery_viewer_view_pager)
    ViewPager mViewPager = null;

    private Uri singleUri = null;

    private ArrayList<Uri> uriList = null;

    private ArrayList<String> pathList = null;

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it uses that thread's looper. The toasts therefore run there even though saveCallback is
     * called from the save thread. On success, msg.obj holds the saved file's absolute path, which
     * is formatted into the success string.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case saveSuccessWhat:
                        ToastUtils.showShort(
                                String.format(getResources().getString(R.string.sky_save_image_success),
                                        msg.obj));
                        break;
                    case saveFailedWhat:
                        ToastUtils.showShort(
                                getResources().getString(R.string.sky_save_image_failed));
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * ImageSaveTask runs on its own thread, so both callbacks only build a Message and post it
     * instead of touching views. A success call with a null file is reported as a failure.
     */
    private ImageSaveCallback saveCallback = new ImageSaveCallback() {
        @Override
        public void onSaveSucceeded(File file) {
            Message message = new Message();
            if (file != null) {
                message.what = saveSuccessWhat;
                message.obj = file.getAbsolutePath();
            } else {
                message.what = saveFailedWhat;
            }

            messageHandler.sendMessage(message);
        }

        @Override
        public void onSaveFailed() {
            Message message = new Message();
            message.what = saveFailedWhat;
            messageHandler.sendMessage(message);
        }
    };

    /**
     * 加载URI或者Path的集合，显示图片
     */
    private void readIntentExtras() {
        // 单独一个图片
        singleUri = getIntent().getData();

        // 显示时的默认图片
        if (getIntent().hasExtra("extra.DEFAULT_IMG")) {
            defaultImageRes = getIntent().getIntExtra("extra.DEFAULT_IMG", defaultPlaceholderRes);
        }

        // 如果只有一个图片，则不用读取集合
        if (singleUri == null) {
            // The URI list wins when both list extras are present. When neither is present, no
            // list is set and the pager stays empty.
            if (getIntent().hasExtra("extra.URI")) {
                uriList = getIntent().getParcelableArrayListExtra("extra.URI");
            } else if (getIntent().hasExtra("extra.LIST")) {
                pathList = getIntent().getStringArrayListExtra("extra.LIST");
            }
        }
        // 显示这个图片的Index
        currentIndex = getIntent().getIntExtra("extra.ID", 0);
        // Read on every launch, including the single-URI case. The defaults are black, page number
        // shown and saving allowed.
        toolbarColor = getIntent().getIntExtra("extra.COLOR", Color.BLACK);
        showPageNumber = getIntent().getBooleanExtra("extra.SHOW_PAGE", true);
        saveEnabled = getIntent().getBooleanExtra("extra.SAVE_IMG_ENABLE", true);
    }

    /**
     * Must run after readIntentExtras, because the adapter counts and builds pages from the source
     * fields and the save button's visibility comes from saveEnabled. The listener is added after
     * setCurrentItem. The starting page is already in currentIndex, and onCreate calls updateTitle
     * separately.
     */
    private void setupViewPager() {
        mIvSave.setImageResource(R.drawable.sky_image_save);
        mIvSave.setVisibility(saveEnabled ? View.VISIBLE : View.GONE);
        mViewPager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * The count comes from whichever list is set. A single URI gives 0, which leaves the title as
     * setupToolbar cleared it. Example: currentIndex 2 with five paths gives "3/5".
     */
    private void updateTitle() {
        if (showPageNumber) {
            int count = 0;
            if (uriList != null) {
                count = uriList.size();
            } else if (pathList != null) {
                count = pathList.size();
            }

            if (count > 0) {
                String title = String.format("%d/%d", currentIndex + 1, count);
                mTvTitle.setText(title);
            }
        } else {
            mTvTitle.setText(null);
        }
    }

    /**
     * The save button is tested first because it is also an ImageView. Any other ImageView
     * reaching here is a page image wired through setClickListener, and it closes the viewer.
     * Saving indexes the list that is set with currentIndex.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvSave) {
            if (singleUri != null) {
                saveImageFromUri(singleUri);
            } else if (uriList != null) {
                saveImageFromUri(uriList.get(currentIndex));
            } else if (pathList != null) {
                saveImageFromPath(pathList.get(currentIndex));
            }

        } else if (v instanceof ImageView) {
            finish();
        }
    }

    /**
     * Views are bound before the intent is read. setupToolbar reads the toolbarColor set by
     * readIntentExtras, and the pager needs the sources before its adapter is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_viewer);
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        setupViewPager();
        updateTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the pager so later page changes no longer reach
        // onPageSelected.
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps currentIndex in step with the visible page so the title and the save button act on
     * that page.
     */
    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        updateTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    protected void setupToolbar() {
        mTvTitle.setText(null);

        h_2.i(this).l(R.color.black).g();
        mToolbar.setBackgroundColor(toolbarColor);
    }

    /**
     * Each save click starts a new thread running the task. The outcome comes back through
     * saveCallback and messageHandler.
     */
    private void saveImageFromUri(Uri uri) {
        ImageSaveTask task = new ImageSaveTask(getApplicationContext(), uri, saveCallback);
        new Thread(task).start();
    }

    private void saveImageFromPath(String path) {
        ImageSaveTask task = new ImageSaveTask(getApplicationContext(), path, saveCallback);
        new Thread(task).start();
    }

    /**
     * getCount and getItem test the sources in the same order that readIntentExtras fills them, so
     * position indexes the list that is set.
     */
    private class GalleryPagerAdapter extends FragmentStatePagerAdapter {

        public GalleryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (singleUri != null) {
                return 1;
            }

            if (uriList != null) {
                return uriList.size();
            }

            if (pathList != null) {
                return pathList.size();
            }

            // With no source the count is 0, so the pager asks for no pages and getItem's null
            // return is not reached.
            return 0;
        }

        @Override
        public Fragment getItem(int position) {

            if (singleUri != null) {
                return page(new GalleryImageFragment(singleUri));
            }

            if (uriList != null) {
                return page(new GalleryImageFragment(uriList.get(position)));
            }

            if (pathList != null) {
                return page(new GalleryImageFragment(pathList.get(position)));
            }

            return null;
        }

        /** A tap on the page's image reaches the activity's onClick, which closes the viewer. */
        private Fragment page(GalleryImageFragment fragment) {
            fragment.setClickListener(GalleryViewerActivity.this);
            return fragment;
        }
    }

    /**
     * One page, showing an image from a URI or a file path with a progress bar until loading ends.
     * The source is saved in onSaveInstanceState, so a page rebuilt through the empty constructor
     * still knows what to show.
     */
    @SuppressLint("ValidFragment")
    public static class GalleryImageFragment extends Fragment {

        private Uri imageUri = null;

        private String imagePath = null;

        private ImageView imageView = null;

        private ProgressBar progressBar = null;

        /** Used when the system re-creates a page; onCreateView restores its source. */
        public GalleryImageFragment() {
        }

        public GalleryImageFragment(Uri uri) {
            imageUri = uri;
        }

        private View.OnClickListener clickListener = null;

        public GalleryImageFragment(String path) {
            imagePath = path;
        }

        /**
         * Hides the progress bar on both outcomes. Returning false lets Glide still place the
         * loaded image or the error drawable into the view.
         */
        private RequestListener requestListener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        };

        /**
         * Runs after onCreateView, so imageView and progressBar exist here. It shows the progress
         * bar for either source until requestListener hides it. URIs go through ImageLoader and
         * paths go straight to Glide, both with defaultImageRes as the fallback image.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            progressBar.setVisibility(View.VISIBLE);
            if (imageUri != null) {
                ImageLoader.loadUri(imageView, imageUri, defaultImageRes, requestListener);
            } else {
                RequestOptions options = new RequestOptions();
                options.error(defaultImageRes);
                Glide.with(this)
                        .load(imagePath)
                        .apply(options)
                        .listener(requestListener)
                        .into(imageView);
            }
        }

        /**
         * Reading the saved state covers pages the system re-creates, whose fields start empty.
         * The view takes toolbarColor as its background, and the click listener stored so far,
         * which may be null, is attached to the image.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                imageUri = savedInstanceState.getParcelable("imageUri");
                imagePath = savedInstanceState.getString("imagePath");
                // A re-created page is not built by the adapter, so taps go to the viewer here.
                clickListener = (View.OnClickListener) getActivity();
            }
            View view = inflater.inflate(R.layout.fragment_gallery, container, false);
            view.setBackgroundColor(toolbarColor);
            imageView = view.findViewById(R.id.gallery_fragment_image);
            imageView.setOnClickListener(clickListener);
            progressBar = view.findViewById(R.id.gallery_fragment_progress);
            if (imageUri != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            return view;
        }

        /**
         * Saves both fields. At most one is non-null, so restoring yields the same kind of source.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable("imageUri", imageUri);
            outState.putString("imagePath", imagePath);
        }

        /**
         * May be called before or after the view exists. An existing image view gets the listener
         * at once; otherwise onCreateView applies the stored one.
         */
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            if (imageView != null) {
                imageView.setOnClickListener(clickListener);
            }
        }
    }
}
