/*
 * Shows a bottom-anchored list dialog whose rows are the labels of an ActionItem list, and reports
 * the user's choice through a Listener. The items list is shared with the ArrayAdapter built in
 * initViews, so the filling methods change what the list view shows, and the add and clear methods
 * call notifyDataSetChanged to refresh it. Tapping a row reports onItemSelected and then
 * dismisses. Tapping the cancel view or the cover dismisses and then reports onCancelled. Labels
 * are filled first, and values can then be paired to them by index.
 */
package com.zenrinex.klimatic.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.holder.CommonViewHolder;
import com.zenrinex.klimatic.mvp.ui.widget.NonScrollListView;

import java.util.ArrayList;

/**
 * 这个Dialog会向listener提供你提供的各个Items，就像Android里面的Settings的一些Item一样，点击对应项就会触发响应.
 * 这个Dialog你可能需要熟练使用和掌握
 */
public class ActionDialog extends Dialog implements View.OnClickListener ,AdapterView.OnItemClickListener {

    private View cancelView = null;
    private NonScrollListView listView = null;

    private ActionAdapter adapter = null;
    private Listener listener = null;

    /**
     * Backing list for the adapter, passed to it by reference, so it is changed in place and never
     * reassigned.
     */
    private ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionDialog(Activity context) {
        super(context, R.style.SkyActionDialog);
        // initViews sets the content view and wires the click listeners before the window width
        // and bottom gravity are applied.
        initViews();
        configureWindow(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reports a selection made in code rather than by a tap. Out-of-range indices such as -1 or
     * items.size() are ignored, and unlike onItemClick the dialog stays open.
     */
    public void notifyItemSelected(int i) {
        if (i < 0) {
            return;
        }

        if (i >= items.size()) {
            return;
        }

        if (listener != null) {
            listener.onItemSelected(ActionDialog.this, items.get(i), i);
        }
    }

    /**
     * Replaces every item with one per string in the array, each keeping the default value 0.
     */
    public void setItemsFromStrings(int resId) {
        String[] results = getContext().getResources().getStringArray(resId);
        items.clear();
        for (String label : results) {
            ActionItem item = new ActionItem();
            item.label = label;
            items.add(item);
        }
    }

    public void setValuesFromStrings(int resId) {
        String[] results = getContext().getResources().getStringArray(resId);
        // Values pair with the existing items by index, so the labels must be set first. With 3
        // items and a 3-entry array, item i gets results[i]; a 2-entry array leaves every value
        // unchanged.
        if (items.size() != results.length) {
            return;
        }

        for (int i=0; i<items.size(); i++) {
            items.get(i).value = results[i];
        }
    }

    public void setValuesFromInts(int resId) {
        int[] results = getContext().getResources().getIntArray(resId);
        if (items.size() != results.length) {
            return;
        }

        for (int i=0; i<items.size(); i++) {
            // Each int is autoboxed to Integer when stored in the Object field.
            items.get(i).value = results[i];
        }
    }

    @Override
    public void onClick(View v) {
        // The cover view and the cancel view share this handler; clicks from any other view fall
        // through with no effect.
        if (v == cancelView || v.getId() == R.id.cover) {
            // user clicked the cancel button or the cover
            this.dismiss();
            if (listener != null) {
                listener.onCancelled(this);
            }

            return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener sees the item before the dialog is dismissed.
        if (listener != null) {
            listener.onItemSelected(ActionDialog.this, items.get(position), position);
        }

        this.dismiss();
    }

    public void addItemFromResource(int resId) {
        String label = getContext().getString(resId);
        addItem(label);
    }

    public void addItem(String label) {
        addItemWithValue(label, 0);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.sky_action_dialog, null, false);
        setContentView(view);

        adapter = new ActionAdapter(getContext(), items);

        listView = (NonScrollListView) findViewById(R.id.sky_action_dialog_list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        cancelView = findViewById(R.id.sky_action_dialog_layout_cancel);
        cancelView.setOnClickListener(this);

        findViewById(R.id.cover).setOnClickListener(this);
    }

    public void addResourceItem(int labelResId, int iconResId) {
        ActionItem item = new ActionItem();
        // The icon resource id is kept in intValue, while getView renders only the label.
        item.intValue = iconResId;
        item.label = getContext().getString(labelResId);

        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void addItemWithValue(String label, Object value) {
        ActionItem item = new ActionItem();
        item.label = label;
        item.value = value;

        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void setItems(String[] labels) {
        items.clear();

        for (String label : labels) {
            ActionItem item = new ActionItem();
            item.label = label;

            items.add(item);
        }
    }

    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    private void configureWindow(Activity activity) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = com.jess.arms.e.a_2.c(getContext());
        getWindow().setAttributes(params);
        // Anchors the dialog to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public static class ActionItem {
        public int intValue = 0;
        /**
         * Defaults to a boxed Integer 0, so a value that was never set reads back as 0, not null.
         */
        public Object value = 0;
        public String label = null;
    }

    private class ActionAdapter extends ArrayAdapter<ActionItem> {
        public ActionAdapter(Context context, ArrayList<ActionItem> objects) {
            // Layout id 0 is passed because getView inflates sky_list_item_action itself through
            // CommonViewHolder.
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder viewHolder =
                    CommonViewHolder.get(getContext(), convertView, parent, R.layout.sky_list_item_action, position);
            viewHolder.setText(R.id.sky_action_item_text, getItem(position).label);

            return viewHolder.getRootView();
        }
    }

    public interface Listener {
        public void onCancelled(ActionDialog dialog);
        public void onItemSelected(ActionDialog dialog, ActionItem item, int position);
    }
}
