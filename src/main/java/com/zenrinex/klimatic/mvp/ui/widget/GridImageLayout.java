/*
 * Shows one row of image slots, either for browsing images or, in pick mode, for choosing them
 * with an add slot and per-image remove buttons. Each setter stores a copy of the list it is
 * given. updateViews then decides which slots and buttons are visible, and refreshImages loads
 * pictures into the slots. Local Uris take precedence over small URLs wherever both are set.
 * Tapping an image either reports an add request to the listener or opens GalleryViewerActivity at
 * that index, and tapping a remove button reports the slot index. loadedImages records what each
 * slot last loaded so that unchanged slots are not reloaded.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.e.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.StringUtils;
import com.zenrinex.klimatic.mvp.ui.activity.GalleryViewerActivity;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unused")
public class GridImageLayout extends LinearLayout implements View.OnClickListener {

    private static int columns = 3;
    private static int rows = 3;
    /**
     * Nine (3 × 3), but only three slot ids exist, so the default maxCount resolves to min(9, 3) =
     * 3.
     */
    private static int maxImageCount = columns * rows;
    /**
     * Slot i pairs the ImageView at imageIds[i] with the remove button at removeButtonIds[i], so
     * both arrays must keep the same length and order.
     */
    private static final int[] imageIds = new int[]{
            R.id.grid_image_0, R.id.grid_image_1, R.id.grid_image_2
    };
    private static final int[] removeButtonIds = new int[]{
            R.id.grid_button_remove_0, R.id.grid_button_remove_1, R.id.grid_button_remove_2
    };
    // 图片显示size
    private int imageSize = 0;
    // 最多允许选取图片数
    private int maxCount = Math.min(maxImageCount, imageIds.length);
    // 是否允许选取图片
    private boolean pickEnabled = false;
    // 是否开启 上一次url记录缓存
    private boolean cacheEnabled = false;
    /**
     * Assigned in onFinishInflate, where its height is later set to imageSize; updateViews
     * dereferences it whenever any slot is shown.
     */
    private LinearLayout firstLine = null;
    private OnImageActionListener eventListener = null;
    /**
     * Local images; when non-empty they are drawn and passed to the viewer in preference to any
     * URLs.
     */
    private final ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Thumbnail URLs, drawn in the slots only when there are no Uris and pick mode is off.
     */
    private final ArrayList<String> smallImageUrls = new ArrayList<>();
    /**
     * Only handed to the viewer on tap; never drawn in the slots.
     */
    private final ArrayList<String> largeImageUrls = new ArrayList<>();
    // 已加载的图片
    private final HashMap<Integer, String> loadedImages = new HashMap<>();

    @SuppressWarnings("SameParameterValue")
    private int indexOfImageId(int resId) {
        for (int index = 0; index < imageIds.length; ++index) {
            if (resId == imageIds[index]) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 获取当前显示图片数
     */
    private int getImageCount() {
        int count = 0;
        // Uris win over URLs, capped at maxCount: 5 Uris with maxCount 3 give 3; no Uris and 2
        // small URLs give 2; both lists empty give 0.
        if (imageUris.size() > 0) {
            count = Math.min(imageUris.size(), maxCount);
        } else if (smallImageUrls.size() > 0) {
            count = Math.min(smallImageUrls.size(), maxCount);
        }
        return count;
    }

    public GridImageLayout(Context context) {
        this(context, null);
    }

    /**
     * An image tap resolves its slot: the add slot goes to onAddClick, and any other slot opens
     * the viewer starting at that index. A remove-button tap is reported to onRemoveClick with its
     * slot index.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof ImageView) {
            int idx = indexOfImageId(view.getId());
            if (isAddPosition(idx)) {
                if (eventListener != null) {
                    eventListener.onAddClick(this, idx);
                }
            } else {
                // 打开大图浏览器
				Intent intent = new Intent(getContext(), GalleryViewerActivity.class);
				// 初始显示第几个图片
				intent.putExtra("extra.ID", idx);
                // 背景颜色
                intent.putExtra("extra.COLOR", Color.BLACK);
                // 是否允许保存图片
                if (pickEnabled) {
                    // In pick mode saving from the viewer is turned off; otherwise the extra is
                    // left unset.
                    intent.putExtra("extra.SAVE_IMG_ENABLE", false);
                }
				// The viewer gets the Uris if any exist, else the large URLs; with neither, no
				// list extra is sent.
				if (imageUris.size() > 0) {
					intent.putExtra("extra.URI", imageUris);
				} else if (largeImageUrls.size() > 0) {
					intent.putExtra("extra.LIST", largeImageUrls);
				}
				getContext().startActivity(intent);
            }
        } else if (view instanceof Button) {
            int idx = indexOfRemoveButtonId(view.getId());
            // A removal is reported only for a slot holding an image, never for the add slot.
            if (!isAddPosition(idx) && eventListener!= null) {
                eventListener.onRemoveClick(this, idx);
            }
        }
    }

    /**
     * Children exist only after inflation, so ids are looked up here; in edit mode (layout
     * preview) nothing is wired.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            firstLine = (LinearLayout) findViewById(R.id.grid_layout_line_0);
            // Posted so it runs after layout. The width is the value from a_2.c, or the parent's
            // measured width when that value is not positive. imageSize = (width − qb_px_68) / 3 +
            // qb_px_40; with width 1080 and those dimensions at 68 and 40 px, this gives 1012 / 3
            // = 337 (integer division) + 40 = 377, which becomes the row height.
            firstLine.post(new Runnable() {
                @Override
                public void run() {
                    int screenWidth = a_2.c(GridImageLayout.this.getContext());
                    if (screenWidth <= 0) {
                        screenWidth = ((View) GridImageLayout.this.getParent()).getMeasuredWidth();
                    }
                    GridImageLayout.this.imageSize = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.qb_px_68)) / 3
                            + ResourceUtils.getDimensionPixelSize(R.dimen.qb_px_40);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) firstLine.getLayoutParams();
                    lp.height = GridImageLayout.this.imageSize;
                    firstLine.setLayoutParams(lp);
                }
            });

            for (int id : imageIds) {
                findViewById(id).setOnClickListener(this);
            }
            for (int button : removeButtonIds) {
                findViewById(button).setOnClickListener(this);
            }
            // Sets the initial visibility; with no images and pick mode off, the whole layout is
            // hidden.
            updateViews();
        }
    }

    /**
     * Affects URL loading only; Uri loading always consults loadedImages.
     */
    public void setCacheEnabled(boolean enable) {
        cacheEnabled = enable;
    }

    public void setEventListener(OnImageActionListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setImageUriList(ArrayList<Uri> imageUriList) {
        imageUris.clear();
        imageUris.addAll(imageUriList);
        updateViews();
        refreshImages();
    }

    /**
     * Does not redraw, because this list is read only when an image is tapped.
     */
    public void setLargeImageUrlList(ArrayList<String> imageUrlList) {
        this.largeImageUrls.clear();
        this.largeImageUrls.addAll(imageUrlList);
    }

    /**
     * Nothing is redrawn here; the next updateViews or refreshImages uses the new cap.
     */
    public void setMaxCount(int count) {
        maxCount = count;
    }

    /**
     * Turning pick mode on redraws the slots, including the add icon. Turning it off only updates
     * visibility and leaves loaded pictures in place.
     */
    public void setPickEnabled(boolean pickEnabled) {
        this.pickEnabled = pickEnabled;
        updateViews();
        if (this.pickEnabled) {
            refreshImages();
        }
    }

    /**
     * Does nothing when the new list matches the current one element by element: [a, b] over [a,
     * b] is skipped, while [a, c] over [a, b] replaces the list and redraws. An empty list always
     * counts as changed, so updateViews runs and can hide the layout.
     */
    public void setSmallImageUrlList(ArrayList<String> imageUrlList) {
        boolean needUpdate = false;
        if (imageUrlList.size() <= 0 || imageUrlList.size() != this.smallImageUrls.size()) {
            needUpdate = true;
        } else {
            for (int i = 0; i < imageUrlList.size(); i++) {
                if (!StringUtils.isEqual(imageUrlList.get(i), this.smallImageUrls.get(i))) {
                    needUpdate = true;
                    break;
                }
            }
        }
        if (needUpdate) {
            this.smallImageUrls.clear();
            this.smallImageUrls.addAll(imageUrlList);
            updateViews();
            refreshImages();
        }
    }

    public GridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Visible slots are the shown images plus one add slot in pick mode while below maxCount. For
     * example, pick mode with 2 Uris and maxCount 3 gives 3 slots: images 0–1 with remove buttons
     * and slot 2 as the add slot. Outside pick mode, individual slots are left untouched. With 0
     * slots the whole layout is hidden.
     */
    private void updateViews() {
        int count = getImageCount();
        if (pickEnabled && count < maxCount) {
            count += 1; // 添加'添加'图片按钮
        }
        if (count > 0) {
            // Outside pick mode the layout and its row of images are shown as they are.
            if (!pickEnabled) {
                setVisibility(View.VISIBLE);
                firstLine.setVisibility(View.VISIBLE);
            } else {
                // Walks maxCount slots, so maxCount must not exceed the number of slot ids.
                for (int i = 0; i < maxCount; ++i) {
                    ImageView image = (ImageView) findViewById(imageIds[i]);
                    image.setVisibility(i < count ? View.VISIBLE : View.GONE);
                    Button button = (Button) findViewById(removeButtonIds[i]);
                    button.setVisibility(View.GONE);
                    if (pickEnabled && i < count && !isAddPosition(i)) {
                        button.setVisibility(View.VISIBLE);
                    }
                }
                setVisibility(View.VISIBLE);
                firstLine.setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public void refreshImages() {
        // The Uri branch also runs in pick mode with no Uris, which places the add icon in slot 0.
        if (pickEnabled || imageUris.size() > 0) {
            int count = Math.min(imageUris.size(), maxCount);
            for (int i = 0; i < count; ++i) {
                ImageView image = (ImageView) findViewById(imageIds[i]);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                loadUriImage(image, i, imageUris.get(i), imageSize);
            }
            if (pickEnabled && count < maxCount) {
                ImageView image = (ImageView) findViewById(imageIds[count]);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(R.drawable.img_gallery_add);
                // Clearing this slot's cached entry makes a later image in the same slot load
                // again rather than be skipped.
                loadedImages.remove(count);
            }
        } else if (smallImageUrls.size() > 0) {
            int count = Math.min(smallImageUrls.size(), maxCount);
            for (int i = 0; i < count; ++i) {
                ImageView image = (ImageView) findViewById(imageIds[i]);
                loadUrlImage(image, i, smallImageUrls.get(i), imageSize);
            }
        }
    }


    /**
     * which is the slot index within the row.
     */
    public interface OnImageActionListener {
        void onRemoveClick(GridImageLayout gridImageLayout, int which);
        void onAddClick(GridImageLayout gridImageLayout, int which);
    }

    /**
     * 验证当前显示图片是否'添加'按钮图片
     */
    public boolean isAddPosition(int position) {
        // An add slot exists only in pick mode below maxCount, and it sits right after the last
        // image: with 2 images and maxCount 3, position 2 is the add slot; at 3 of 3 there is
        // none.
        if (pickEnabled) {
            int imageCount = getImageCount();
            return imageCount < maxCount && position == imageCount;
        }
        return false;
    }

    private void loadUriImage(ImageView view, int position, Uri uri, int imageSize) {
        // A null Uri leaves the slot's picture and cache entry as they were.
        if (uri != null) {
            // loadedImages is keyed by slot. If the same URI is already in a slot, the reload is
            // skipped. Entries are overwritten, and removed when the slot shows the add icon.
            String origUrl = loadedImages.get(position);
            if (!StringUtils.isEqual(origUrl, uri.toString())) {
                loadedImages.put(position, uri.toString());
		        ImageLoader.loadUriWithListener(view, uri, R.drawable.ic_default_square, null);
            }
        }
    }

    /**
     * Same scan as indexOfImageId but over the remove buttons; returns -1 for an unknown id.
     */
    private int indexOfRemoveButtonId(int id) {
        for (int index = 0; index < removeButtonIds.length; ++index) {
            if (id == removeButtonIds[index]) {
                return index;
            }
        }
        return -1;
    }

    @SuppressWarnings("SameParameterValue")
    private void loadUrlImage(ImageView view, int position, String url, int imageSize) {
        if (url != null) {
            // With caching on, an unchanged URL for the slot returns early; with caching off,
            // every call reloads and the map is not touched.
            if (cacheEnabled) {
                String origUrl = loadedImages.get(position);
                if (StringUtils.isEqual(origUrl, url)) {
                    return;
                }
                loadedImages.put(position, url);
            }
	        // Loaded cropped to an imageSize × imageSize square.
	        ImageLoader.loadCropped(view, url, R.drawable.ic_default_square, imageSize, imageSize);
        }
    }

}
