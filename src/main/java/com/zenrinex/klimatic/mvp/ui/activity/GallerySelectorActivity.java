/*
 * Lets the user pick one or several JPEG/PNG images from device media storage and returns their
 * file paths to the caller as an activity result. onCreate reads the mode and limit from the
 * intent, attaches a grid adapter over imagePaths and a folder adapter over folders, then queries
 * MediaStore once, filling both lists in place and refreshing the views. Tapping a folder swaps
 * the grid contents to that folder's files, while the shared selectedPaths list keeps its entries
 * across folder switches. updateSelectState runs after each selection or folder-panel change so
 * the button and the arrow stay in step.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.app.utils.ViewUtils;
import com.zenrinex.klimatic.mvp.ui.holder.CommonViewHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class GallerySelectorActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Colour passed to ViewUtils.setImageTint on selected thumbnails; its top byte 0x3F sets the
     * alpha to 63 of 255.
     */
    private static final int HALF_ALPHA = 0x3F000000;

    /**
     * Caps only the initial all-images grid at the 50 newest rows; folder discovery still scans
     * every row of the cursor.
     */
    private static final int MAX_IMAGE_COUNT = 50;

    @BindView(R.id.statusbar)
    View mStatusbar;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;

    /**
     * Upper bound on selectedPaths in multiple mode; stays Integer.MAX_VALUE when the caller
     * passes no extra.SIZE.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    private boolean multiple = false;

    @BindView(R.id.gallery_selector_grid)
    GridView mGridContent = null;
    @BindView(R.id.gallery_selector_image_arrow)
    ImageView mImageArrow = null;
    @BindView(R.id.gallery_selector_text_folder)
    TextView mTextFolder = null;
    @BindView(R.id.gallery_selector_text_amount)
    TextView mTextAmount = null;
    @BindView(R.id.gallery_selector_button_select)
    Button mButtonSelect = null;
    @BindView(R.id.gallery_selector_layout_folder)
    LinearLayout mLayoutFolder = null;
    @BindView(R.id.gallery_selector_list_folder)
    ListView mListViewFolder = null;

    private GalleryGridAdapter gridAdapter = null;

    /**
     * Lets the MediaStore scan create one FolderInfo per parent directory; set to null once
     * loading finishes.
     */
    private HashSet<String> folderPaths = new HashSet<>();
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Paths chosen in multiple mode, kept across folder switches and returned under extra.LIST.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<FolderInfo> folders = new ArrayList<>();

    private void hideFolderPanel() {
        mLayoutFolder.setVisibility(View.GONE);
        updateSelectState();
    }

    private boolean isFolderPanelShowing() {
        return mLayoutFolder.getVisibility() == View.VISIBLE;
    }

    /**
     * Renders each FolderInfo row as a cover thumbnail, the folder name and its file count.
     */
    private static class FolderListAdapter extends ArrayAdapter<FolderInfo> {

        public FolderListAdapter(Context context, List<FolderInfo> objects) {
            super(context, 0, objects);
        }

        private CommonViewHolder createHolder(int position, View convertView, ViewGroup parent) {
            return CommonViewHolder.get(getContext(), convertView, parent, R.layout.list_item_gallery_folder, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder holder = createHolder(position, convertView, parent);

            FolderInfo folders = getItem(position);
            ImageView imageCover = (ImageView) holder.findView(R.id.gallery_folder_item_image_cover);
            imageCover.setImageResource(R.drawable.ic_default_square);
            ImageLoader.loadWithPlaceholder(imageCover, folders.coverPath, 0);
            holder.setText(R.id.gallery_folder_item_text_name, folders.getFolderName());
            holder.setText(R.id.gallery_folder_item_text_amount, getContext().getString(R.string.gallery_amount_format, folders.getImageCount()));

            return holder.getRootView();
        }

    }

    /**
     * Must run before initViews and updateSelectState, which read multiple and maxSelectCount.
     */
    private void parseIntent() {
        multiple = getIntent().getBooleanExtra("extra.MULTIPLE", false);
        maxSelectCount = getIntent().getIntExtra("extra.SIZE", Integer.MAX_VALUE);
    }

    /**
     * Posted through runOnUiThread, so when called from onCreate the query and the directory
     * listings run at once on the main thread. Rows arrive newest first by DATE_ADDED, so each
     * folder's coverPath is the newest image seen in it.
     */
    private void loadGalleryImages() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String whereClause = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                String[] whereArgs = new String[]{"image/jpeg", "image/png"};
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        whereClause,
                        whereArgs,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");

                // Any failure stops the scan but keeps whatever was collected so far, and the
                // finally block still closes the cursor.
                try {
                    if (cursor != null) {
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(dataIndex);

                            if (imagePaths.size() < MAX_IMAGE_COUNT) {
                                imagePaths.add(path);
                            }

                            // A row whose path has no parent still counts toward the grid but
                            // creates no folder entry.
                            File parentFile = new File(path).getParentFile();
                            if (parentFile == null) {
                                continue;
                            }

                            String folderPath = parentFile.getAbsolutePath();
                            if (!folderPaths.contains(folderPath)) {
                                folderPaths.add(folderPath);

                                FolderInfo folderInfo = new FolderInfo();
                                folderInfo.dirPath = folderPath;
                                folderInfo.coverPath = path;
                                // fileNames lists every png, jpg or jpeg file found in the
                                // directory on disk, not only the rows MediaStore returned.
                                folderInfo.fileNames = Arrays.asList(parentFile.list(new FilenameFilter() {
                                    @Override
                                    public boolean accept(File dir, String filename) {
                                        return isSupportedImage(filename);
                                    }
                                }));

                                folders.add(folderInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }

                // The adapters were built in initViews on these same list objects, so notifying is
                // enough to show the new contents.
                if (imagePaths.size() > 0) {
                    gridAdapter.notifyDataSetChanged();
                    mTextAmount.setText(getString(R.string.gallery_amount_format, imagePaths.size()));
                    updateSelectState();
                } else {
                    ToastUtils.showShort(R.string.gallery_empty_prompt);
                }

                folderPaths = null;
            }
        });
    }

    private void initViews() {
        mStatusbar.setVisibility(View.GONE);
        mTvTitle.setText(getTitle());
        gridAdapter = new GalleryGridAdapter(this, imagePaths);
        mGridContent.setAdapter(gridAdapter);
        mListViewFolder.setAdapter(new FolderListAdapter(GallerySelectorActivity.this, folders));
    }

    /**
     * Compares the text after the last dot case-insensitively, so IMG_1.JPG gives JPG and passes;
     * with no dot, lastIndexOf returns -1 and the whole name is compared, so photo fails.
     */
    private boolean isSupportedImage(String filename) {
        try {
            String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
            if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showFolderPanel() {
        mLayoutFolder.setVisibility(View.VISIBLE);
        updateSelectState();
    }

    /**
     * The button is enabled only with at least one selection and shown only in multiple mode, with
     * text built from the count and limit, such as 3 and 9. The arrow points down while the folder
     * panel is open and up otherwise.
     */
    private void updateSelectState() {
        int selectedAmount = selectedPaths.size();

        mButtonSelect.setEnabled(selectedAmount > 0);
        if (multiple) {
            mButtonSelect.setVisibility(View.VISIBLE);
            mButtonSelect.setText(getString(R.string.gallery_select_format, selectedAmount, maxSelectCount));
        } else {
            mButtonSelect.setVisibility(View.GONE);
        }

        if (mLayoutFolder.getVisibility() == View.VISIBLE) {
            mImageArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            mImageArrow.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    public static class FolderInfo {
        private String dirPath = null;
        private String coverPath = null;
        private List<String> fileNames = new ArrayList<>();

        /**
         * Builds dirPath/filename for each entry, then reverses the list, so a.jpg and b.jpg in /x
         * give /x/b.jpg then /x/a.jpg; the starting order is whatever File.list returned.
         */
        public ArrayList<String> getFullPaths() {
            ArrayList<String> fullPaths = new ArrayList<>();
            for (String filename : fileNames) {
                fullPaths.add(dirPath + "/" + filename);
            }
            Collections.reverse(fullPaths);
            return fullPaths;
        }

        /**
         * Takes the text after the last slash, so /sdcard/DCIM/Camera gives Camera.
         */
        public String getFolderName() {
            return dirPath.substring(dirPath.lastIndexOf("/") + 1);
        }

        public int getImageCount() {
            return fileNames.size();
        }
    }

    /**
     * The toolbar button only closes an open folder panel and does not leave the activity.
     */
    @OnClick(R.id.iv_toolbar_left_btn)
    void onBackClick() {
        if (isFolderPanelShowing()) {
            hideFolderPanel();
        }
    }

    /**
     * System back first closes the folder panel; only when the panel is hidden does it leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (isFolderPanelShowing()) {
            hideFolderPanel();
        } else {
            System.gc();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_selector);
        ButterKnife.bind(this);

        parseIntent();
        initViews();
        updateSelectState();
        loadGalleryImages();
    }

    @OnClick(R.id.gallery_selector_layout_footer_panel)
    void onFooterPanelClick() {
        if (isFolderPanelShowing()) {
            hideFolderPanel();
        } else {
            showFolderPanel();
        }
    }

    @OnItemClick(R.id.gallery_selector_list_folder)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mListViewFolder) {
            // The list position passes through ViewUtils.getDataPosition before it indexes
            // folders.
            position = ViewUtils.getDataPosition((ListView) parent, position);

            FolderInfo folderInfo = folders.get(position);

            // imagePaths is cleared and refilled in place rather than replaced, because
            // gridAdapter holds this same list; selectedPaths is left as it is.
            imagePaths.clear();
            imagePaths.addAll(folderInfo.getFullPaths());
            gridAdapter.notifyDataSetChanged();

            mTextFolder.setText(folderInfo.getFolderName());
            mTextAmount.setText(getString(R.string.gallery_amount_format, folderInfo.getImageCount()));

            hideFolderPanel();

            System.gc();
        }
    }

    /**
     * Returns selectedPaths under extra.LIST with RESULT_OK; the button is disabled while the list
     * is empty.
     */
    @OnClick(R.id.gallery_selector_button_select)
    void onSelectButtonClick() {
        Intent data = new Intent();
        data.putStringArrayListExtra("extra.LIST", selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.gallery_selector_view_masker)
    void onViewMaskerClick() {
        hideFolderPanel();
    }

    /**
     * Non-static, so each cell reads the activity's multiple, maxSelectCount and selectedPaths
     * directly.
     */
    private class GalleryGridAdapter extends ArrayAdapter<String> {

        public GalleryGridAdapter(Context context, List<String> objects) {
            super(context, 0, objects);
        }

        private CommonViewHolder createHolder(int position, View convertView, ViewGroup parent) {
            return CommonViewHolder.get(getContext(), convertView, parent, R.layout.grid_item_gallery_selector, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder holder = createHolder(position, convertView, parent);

            final String path = getItem(position);
            final ImageView imageContent = (ImageView) holder.findView(R.id.gallery_selector_item_image_content);
            ImageLoader.loadWithPlaceholder(imageContent, path, R.drawable.ic_default_square);

            final ImageView imageCheck = (ImageView) holder.findView(R.id.gallery_selector_item_image_check);
            // The check icon is reset to unchecked on every draw and switched back to checked
            // further down for paths already selected.
            if (multiple) {
                imageCheck.setVisibility(View.VISIBLE);
                imageCheck.setImageResource(R.drawable.ic_checkbox_unchecked);
            } else {
                imageCheck.setVisibility(View.GONE);
            }

            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In multiple mode a tap toggles the path and refuses additions once
                    // maxSelectCount is reached; in single mode a tap returns the path at once
                    // under extra.PATH.
                    if (multiple) {
                        if (selectedPaths.contains(path)) {
                            selectedPaths.remove(path);
                            imageCheck.setImageResource(R.drawable.ic_checkbox_unchecked);
                        } else {
                            if (selectedPaths.size() < maxSelectCount) {
                                selectedPaths.add(path);
                                imageCheck.setImageResource(R.drawable.ic_checkbox_checked);
                            } else {
                                ToastUtils.showShort(R.string.gallery_max_amount_prompt);
                            }
                        }
                        updateSelectState();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("extra.PATH", path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });

            // Marks already-selected paths each time the cell is drawn, using the checked icon and
            // the HALF_ALPHA tint.
            if (selectedPaths.contains(path)) {
                imageCheck.setImageResource(R.drawable.ic_checkbox_checked);
                ViewUtils.setImageTint(imageContent, HALF_ALPHA, true);
            }

            return holder.getRootView();
        }

    }

}
