/*
 * Builds one dialog layout that holds every possible part: title, message, text editor, spinner,
 * progress row, item list, custom container and two buttons. It then shows or hides each part from
 * the mode and texts in a shared DialogOptions object. The static create methods fill a
 * DialogOptions, build the dialog with the SkyRichDialog style, apply the options and show it if
 * asked. Button taps go through onClick to optional listeners, whose boolean result decides
 * whether the dialog closes itself. Item taps go through onItemClick, which updates the checked
 * flags in the items list that the inner ItemAdapter draws. Options must be applied before show(),
 * a list tap or a row draw, because those read options directly.
 */
package com.zenrinex.klimatic.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.KeyboardUtils;
import com.zenrinex.klimatic.mvp.ui.widget.NonScrollListView;

import java.util.ArrayList;

import static com.zenrinex.klimatic.app.utils.ResourceUtils.findViewByName;
import static com.zenrinex.klimatic.app.utils.ResourceUtils.getStringById;
import static com.zenrinex.klimatic.app.utils.ResourceUtils.getStringByName;
import static com.zenrinex.klimatic.app.utils.ResourceUtils.getViewId;
import static com.zenrinex.klimatic.app.utils.ResourceUtils.inflateLayoutByName;

/**
 * The dialog is its own click listener for both buttons and its own item-click listener for the
 * list, so all input comes back to this one instance.
 */
public class RichDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 对话框类型
     */
    public static final int MODE_CONFIRM = 0;   //提示信息对话框
    public static final int MODE_MESSAGE = 1;   //确认对话框（消息文本框）
    public static final int MODE_PROGRESS = 2;  //进度提示框
    public static final int MODE_CANCEL = 3;    //撤销框
    public static final int MODE_INPUT = 4;     //输入对话框
    public static final int MODE_LIST = 5;      //列表对话框
    /**
     * updateViews switches on these values. A mode outside 0..6 matches no case, so every part,
     * including both buttons, is hidden.
     */
    public static final int MODE_CUSTOM = 6;    //自定义对话框

    /**
     * 列表对话框的选择类型
     */
    public static final int LIST_NONE = 0;//列表选择类型，0表示无
    public static final int LIST_SINGLE = 1;//列表选择类型，1表示单项
    /**
     * selectMode drives onItemClick in any mode. The adapter shows a checkbox or radio button only
     * when mode is also MODE_LIST.
     */
    public static final int LIST_MULTI = 2;//列表选择类型，2表示多项

    /**
     * The doubled percent sign escapes a literal '%', so a progress of 45 is shown as "45%".
     */
    private static final String PROGRESS_FORMAT = "%d%%";//自定义进度格式(百分比)
    /**
     * Used only by dismissSafely(true) as the delay before the deferred dismiss runs.
     */
    private static final int DISMISS_DELAY_MS = 300;//延迟关闭对话框的时间(毫秒)

    //对话框配置
    private DialogOptions options = null;

    /**
     * Wraps the same items list held below, so direct changes to items appear once
     * notifyDataSetChanged runs.
     */
    private ItemAdapter adapter = null;
    /**
     * When set, its return value decides whether onClick still dismisses after the tap. true keeps
     * the dialog open.
     */
    private PositiveListener positiveListener = null;//确认事件处理器
    private NegativeListener negativeListener = null;//取消事件处理器
    /**
     * Called after every list tap in onItemClick, and from selectItem only when manually is true
     * and the selection changed.
     */
    private ItemClickListener itemListener = null;

    //列表条目集合
    private final ArrayList<DialogItem> items = new ArrayList<DialogItem>();

    private TextView titleView = null;
    private TextView messageView = null;
    private TextView progressInfoView = null;//进度提示信息
    private TextView progressValueView = null;//进度值文本
    private EditText editor = null;
    private ProgressBar loadingBar = null;

    private ProgressBar progressBar = null;
    private LinearLayout progressLayout = null;//进度布局

    private NonScrollListView listView = null;
    private LinearLayout customLayout = null;//自定义布局
    /**
     * Spacer that updateViews shows only when both buttons are visible.
     */
    private View paddingView = null;

    private Button positiveButton = null;
    private Button negativeButton = null;

    /**
     * 判断给定的对话框所在的宿主活动( 需要关闭对话框的activity )是否已经关闭了
     */
    private boolean isActivityFinishing(){
        // A context that is not an Activity always reports false here, so dismissSafely goes ahead
        // and dismisses.
        if (getContext() instanceof Activity){
            return ((Activity) getContext()).isFinishing();
        }
        return false;
    }

    /**
     * With no listener this returns false, which makes onClick dismiss the dialog.
     */
    private boolean handlePositive() {
        if (positiveListener != null) {
            return positiveListener.onPositiveClick(this);
        }
        return false;
    }

    /**
     * With no listener the dialog is cancelled, which runs any listener set through
     * setCancelListener. It then returns false, so onClick also calls dismiss.
     */
    private boolean handleNegative() {
        if (negativeListener != null) {
            return negativeListener.onNegativeClick(this);
        }
        cancel();
        return false;
    }

    /**
     * Both checks need MODE_LIST, so a selectMode left on a non-list dialog never shows checkboxes
     * or radio buttons.
     */
    private boolean isMultiSelect() {
        return (options.mode == MODE_LIST && options.selectMode == LIST_MULTI);
    }

    private boolean isSingleSelect() {
        return (options.mode == MODE_LIST && options.selectMode == LIST_SINGLE);
    }

    //初始化
    private void initViews() {
        // Views are looked up by resource name strings, so renaming an id in the layout breaks
        // these lookups.
        View view = inflateLayoutByName(getContext(), "sky_rich_dialog");

        titleView = (TextView) findViewByName(view, "sky_rich_dialog_text_title");
        messageView = (TextView)findViewByName(view, "sky_rich_dialog_text_message");
        editor = (EditText)findViewByName(view, "sky_rich_dialog_editor");
        loadingBar = (ProgressBar)findViewByName(view, "sky_rich_dialog_progress_bar_loading");
        progressLayout = (LinearLayout)findViewByName(view, "sky_rich_dialog_layout_progress");
        progressBar = (ProgressBar)findViewByName(view, "sky_rich_dialog_progress_bar_progress");
        progressInfoView = (TextView)findViewByName(view, "sky_rich_dialog_text_progress_info");
        progressValueView = (TextView)findViewByName(view, "sky_rich_dialog_text_progress_value");

        // The adapter is bound to the items field at construction. Later item changes need
        // notifyDataSetChanged to be redrawn.
        adapter = new ItemAdapter(getContext(), items);
        listView = (NonScrollListView)findViewByName(view, "sky_rich_dialog_list_view");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        customLayout = (LinearLayout)findViewByName(view, "sky_rich_dialog_layout_custom");

        //获取padding_view view
        paddingView = findViewByName(view, "sky_dialog_view_padding");

        //确定按钮
        positiveButton = (Button)findViewByName(view, "sky_dialog_button_positive");
        // Both buttons share this.onClick, which tells them apart by object identity.
        positiveButton.setOnClickListener(this);
        //取消按钮
        negativeButton = (Button)findViewByName(view, "sky_dialog_button_negative");
        negativeButton.setOnClickListener(this);
        //设置窗口的内容页面,布局文件
        this.setContentView(view);
    }

    //刷新列表条目集合
    private void refreshItems() {
        // Redraws the list from the shared items after setItems replaces its contents.
        adapter.notifyDataSetChanged();
    }

    //更新视图布局
    private void updateViews() {
        // The constructors leave options null, so layout updates do nothing until setOptions or
        // applyOptions supplies a configuration.
        if (options == null) {
            return;
        }
        boolean hasTitle = false;
        boolean hasMessage = false;
        boolean hasOkButton = false;
        boolean hasCancelButton = false;
        boolean isListVisible = false;
        boolean isEditVisible = false;
        boolean isProgressVisible = false;
        boolean isLoadingVisible = false;
        boolean isCustomVisible = false;
        // Each mode sets its own flags. MODE_MESSAGE and MODE_CONFIRM give the same result.
        // MODE_INPUT shows both buttons even if their texts are null. MODE_CANCEL always shows the
        // cancel button with the progress row. MODE_PROGRESS shows no buttons. MODE_CONFIRM,
        // MODE_MESSAGE, MODE_PROGRESS and MODE_CANCEL show the message view even when the message
        // is null.
        switch (options.mode) {
            case MODE_LIST:
                isListVisible = true;
                hasTitle = (options.title != null);
                hasMessage = (options.message != null);
                hasOkButton = (options.positiveText != null);
                hasCancelButton = (options.negativeText != null);
                break;
            case MODE_MESSAGE:
                hasTitle = (options.title != null);
                hasMessage = true;
                hasOkButton = (options.positiveText != null);
                hasCancelButton = (options.negativeText != null);
                break;
            case MODE_PROGRESS:
                hasTitle = (options.title != null);
                hasMessage = true;
                isLoadingVisible = true;
                break;
            case MODE_CANCEL:
                hasTitle = (options.title != null);
                hasMessage = true;
                hasCancelButton = true;
                isProgressVisible = true;
                break;
            case MODE_CONFIRM:
                hasTitle = (options.title != null);
                hasMessage = true;
                hasOkButton = (options.positiveText != null);
                hasCancelButton = (options.negativeText != null);
                break;
            case MODE_INPUT:
                hasTitle = (options.title != null);
                hasMessage = (options.message != null);
                hasOkButton = true;
                hasCancelButton = true;
                isEditVisible = true;
                break;
            case MODE_CUSTOM:
                hasTitle = (options.title != null);
                hasMessage = (options.message != null);
                hasOkButton = (options.positiveText != null);
                hasCancelButton = (options.negativeText != null);
                isCustomVisible = true;
                break;
        }

        // Text is only written to parts that are shown, so a hidden part keeps whatever text it
        // had before.
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(options.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(options.message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (isLoadingVisible) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }

        if (isProgressVisible) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }

        if (isEditVisible) {
            editor.setVisibility(View.VISIBLE);
            // Only the hint is set here. Any typed text stays in the editor across updates.
            editor.setHint(options.inputHint);
        } else {
            editor.setVisibility(View.GONE);
        }

        if (isListVisible) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }

        if (isCustomVisible) {
            customLayout.setVisibility(View.VISIBLE);
        } else {
            customLayout.setVisibility(View.GONE);
        }

        if (hasOkButton) {
            positiveButton.setVisibility(View.VISIBLE);
            // In modes that force the button visible, a null positiveText gives a visible button
            // with empty text.
            positiveButton.setText(options.positiveText);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (hasCancelButton) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(options.negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        //当确认按钮和取消按钮同时存在时
        if (hasOkButton && hasCancelButton) {
            paddingView.setVisibility(View.VISIBLE);
        } else {
            paddingView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取选定项
     * 返回列表中第一个选中的条目对象，未选择任何内容时返回空。
     */
    public DialogItem getSelectedItem() {
        // Returns the first checked item in list order. In multi-select mode the other checked
        // items are not returned.
        for (DialogItem item : items) {
            if (item.checked) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取选中列表条目的字符串
     */
    public String getSelectedText() {
        // Same scan as getSelectedItem, returning only the text of the first checked item.
        for (DialogItem item : items) {
            if (item.checked) {
                return item.text;
            }
        }
        return null;
    }

    /**
     * 获取自定义对话框布局
     */
    public LinearLayout getCustomLayout() {
        return customLayout;
    }

    /**
     * 获取自定义对话框视图
     */
    public View getCustomView(){
        // setCustomView keeps at most one child here. Callers using getCustomLayout can add more,
        // and only the first child is returned.
        int count = customLayout.getChildCount();
        if (count > 0){
            return  customLayout.getChildAt(0);
        }
        return null;
    }

    /**
     * 获取编辑文本
     */
    public EditText getEditor(){
        return  editor;
    }

    /**
     * 获取用户输入的文本
     */
    public String getInputText() {
        // Reads the editor even when it is hidden, so in non-input modes this returns whatever
        // text the editor last held.
        return editor.getText().toString();
    }

    /**
     * 获取消息文本
     */
    public TextView getMessageView(){
        return messageView;
    }

    /**
     * 获取进度
     */
    public int getProgress(){
        // Reads the bar itself, which setProgress and resetProgress keep in step with the percent
        // text.
        return progressBar.getProgress();
    }

    /**
     * 获取进度条
     */
    public ProgressBar getProgressBar(){
        return progressBar;
    }

    /**
     * 获取对话框包含的数据对象
     */
    public DialogOptions getOptions() {
        return options;
    }


    /**
     * 判断当前的输入文本是否为空
     */
    public boolean isInputEmpty(){
        // Counts raw characters, so text made only of spaces is not empty.
        return (editor.length() == 0);
    }

    //实现按钮的点击事件接口和列表列表的点击事件接口的方法
    @Override
    public void onClick(View v) {
        // Identity comparison, so any other view passed in is ignored.
        if (v == positiveButton) {
            // A listener returning true keeps the dialog open and leaves closing to the caller.
            if (!handlePositive()) {//如果主动处理了确定事件讲dismiss对话框交给程序员
                dismiss();
            }
        } else if (v == negativeButton) {
            if (!handleNegative()) {//如果主动处理了取消事件讲dismiss对话框交给程序员
                dismiss();
            }
        }
    }

    //实现列表列表的点击事件接口的方法
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //未设置对话框参数时
        if (options == null) {
            //无需执行后续代码；
            return;
        }
        // An unknown selectMode matches no case, and the item listener below still runs.
        switch (options.selectMode) {
            //单项模式如果点击了列表项目
            case LIST_SINGLE:
                // Single choice unchecks every other row. With 3 items and position 1 tapped, the
                // flags become false, true, false.
                for (int i = 0; i < items.size(); ++i) {
                    DialogItem item = items.get(i);
                    item.checked = (i == position);//选中的复选框
                }
                adapter.notifyDataSetChanged();
                // The dialog closes before the item listener below is called, but the flags are
                // already set, so the listener and getSelectedItem see the new choice.
                if (options.autoDismiss) {//是否自动消失
                    dismiss();
                }
                break;
            case LIST_MULTI:
                // Multi-select only flips the tapped row, for example false to true, and never
                // closes the dialog, whatever autoDismiss is set to.
                DialogItem item = adapter.getItem(position);
                item.checked = !item.checked;//获取项目的选中状态，并取反
                adapter.notifyDataSetChanged();//适配器刷新
                break;
            case LIST_NONE:
                // manually is false so selectItem does not notify. The listener below then runs
                // exactly once for this tap. No redraw happens here because rows in this mode show
                // no marker.
                selectItem(position, false);//选中项目，是否支持点击监听器
                if (options.autoDismiss) {
                    dismiss();
                }
                break;
        }
        //通知条目点击监听器
        if (itemListener != null) {
            // Runs for every mode, including a multi-select tap that just unchecked the row.
            DialogItem item = adapter.getItem(position);
            itemListener.onItemSelected(item, position);
        }

    }

    /**
     * 重置进度
     */
    public void resetProgress(){
        // Sets the bar to zero, clears the info text and shows "0%".
        progressBar.setProgress(0);
        progressInfoView.setText(null);
        progressValueView.setText(String.format(PROGRESS_FORMAT, 0));
    }

    /**
     * 让输入框获得焦点并弹出键盘
     */
    public void focusEditor() {
        // Focus is requested before the keyboard helper runs, so the helper gets an editor that
        // already holds focus.
        editor.setFocusable(true);//能获得焦点
        editor.requestFocus();    //获取焦点
        //显示软键盘
        KeyboardUtils.showKeyboard(getContext(), editor);
    }


    /**
     * 设置对话框标题
     */
    @Override
    public void setTitle(CharSequence title) {
        // Ignored while options is null. Dialog.setTitle is not called, so the title appears only
        // in titleView, not in the window title.
        if (options != null) {
            options.title = title != null ? title.toString() : null;
            updateViews();
        }
    }

    /**
     * 设置对话框标题（字符串资源id）
     */
    @Override
    public void setTitle(int titleResId) {
        if (options != null) {
            // Same rule as the CharSequence overload, with the text loaded from a string resource.
            options.title = getStringById(getContext(), titleResId);
            updateViews();
        }
    }

    /**
     * 显示对话框，列表对话框没有条目时不显示
     */
    @Override
    public void show() {
        // The check runs only at show time, so items must be added first. A list factory called
        // with showNow true has no items yet, so it returns a dialog that is not showing.
        if (options.mode == MODE_LIST && items.isEmpty()) {
            return;
        }
        // Window attributes are changed after super.show(), so the sizing below is applied to a
        // window that already exists.
        super.show();
        //设置窗口属性
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;//居中显示
        // Width is 0.78 times the int returned by the helper, truncated. For example, 1000 gives
        // 780.
        params.width = (int) (com.jess.arms.e.a_2.c(getContext()) * 0.78f);//窗口宽度
        // Height wraps the content, so the dialog grows with the list or custom view it holds.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//窗口高度
        getWindow().setAttributes(params);
    }


    /************************************************** 创建对话框 ***************************************/

    /**
     * 创建信息提示对话框
     */
    public static RichDialog createConfirm(Context context, String title, String message, boolean showNow) {
        // Confirm dialog with both buttons. With no listeners, either button closes it, and the
        // cancel button also cancels it first.
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_CONFIRM;
        options.title = title;
        options.message = message;
        options.positiveText = context.getResources().getString(R.string.ok);
        options.negativeText = context.getResources().getString(R.string.cancel);

        // All factories use the SkyRichDialog style, which goes to the themed Dialog constructor.
        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(options);
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 创建消息提示对话框
     */
    public static RichDialog createMessage(Context context, String title, String message, boolean showNow) {
        // Uses MODE_MESSAGE, which updateViews treats the same as MODE_CONFIRM, so the result
        // matches createConfirm.
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_MESSAGE;
        options.title = title;
        options.message = message;
        options.positiveText = context.getResources().getString(R.string.ok);
        options.negativeText = context.getResources().getString(R.string.cancel);

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(options);
        if(showNow){
            dialog.show();
        }
        return dialog;
    }

    /**
     * 创建一个列表对话框
     * 条目不显示选择标记
     */
    public static RichDialog createList(Context context, String title, String content, boolean showNow) {
        // Plain list with only a cancel button. Because autoDismiss defaults to true, a tap on an
        // item closes the dialog after selecting it.
        DialogOptions opts = new DialogOptions();
        opts.mode = MODE_LIST;//列表对话框
        opts.selectMode = LIST_NONE;//列表选择类型，0表示无
        opts.title = title;
        opts.message = content;
        opts.negativeText = context.getResources().getString(R.string.cancel);

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(opts);//给窗体添加数据
        // A touch outside the dialog cancels it, which runs any cancel listener.
        dialog.setCanceledOnTouchOutside(true);

        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 创建一个单选列表框
     * 使用单选选择器模式的列表对话框
     */
    public static RichDialog createSingleChoice(Context context, String title, String content, boolean showNow) {
        // Single-choice list. A tap checks the row and, with autoDismiss left true, closes the
        // dialog. Call setAutoDismiss(false) to keep it open.
        DialogOptions opts = new DialogOptions();
        opts.mode = MODE_LIST;//列表对话框
        opts.selectMode = LIST_SINGLE;//列表选择类型，1表示单项
        opts.title = title;
        opts.message = content;
        opts.negativeText = context.getResources().getString(R.string.cancel);

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(opts);//给窗体添加数据
        dialog.setCanceledOnTouchOutside(true);

        if (showNow) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * negativeText is null, so only the OK button and no spacer are shown.
     */
    public static RichDialog createOkOnly(Context context, String title, String message, boolean showNow) {
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_CONFIRM;
        options.title = title;
        options.message = message;
        options.positiveText = context.getResources().getString(R.string.ok);
        options.negativeText = null;

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(options);
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Resolves both resource ids to strings, then delegates to createProgress.
     */
    public static RichDialog createProgressRes(Context context, int titleId, int messageId, boolean showNow) {
        String title = getStringById(context, titleId);
        String message = getStringById(context, messageId);
        return createProgress(context, title, message, showNow);
    }

    /**
     * Progress dialog with a spinner and no buttons. It can be closed by code or by cancelling it.
     */
    public static RichDialog createProgress(Context context, String title, String message, boolean showNow) {
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_PROGRESS;
        options.title = title;
        options.message = message;

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(options);
        // Touches outside do not cancel, so the spinner stays until it is dismissed or cancelled.
        dialog.setCanceledOnTouchOutside(false);
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 使用字符串资源创建列表对话框
     */
    public static RichDialog createListRes(Context context, int titleId, int contentId, boolean showNow) {
        // Resolves both ids, then builds a plain list through createList.
        String title = getStringById(context, titleId);
        String content = getStringById(context, contentId);
        return createList(context, title, content, showNow);
    }

    /**
     * 使用字符串资源创建列表对话框
     */
    public static RichDialog createListFromRes(Context context, int titleId, int contentId, boolean showNow) {
        // Same steps as createListRes.
        String title = getStringById(context, titleId);
        String content = getStringById(context, contentId);
        return createList(context, title, content, showNow);
    }

    /**
     * Input dialog. Both buttons are always shown in MODE_INPUT. The entered text is read with
     * getInputText.
     */
    public static RichDialog createEdit(Context context, String title, String message, String inputHint, boolean showNow) {
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_INPUT;
        options.title = title;
        options.message = message;
        options.inputHint = inputHint;
        options.positiveText = context.getResources().getString(R.string.ok);
        options.negativeText = context.getResources().getString(R.string.cancel);

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(options);
        // Focus is requested right after setup and before show(), whether or not showNow is true.
        dialog.focusEditor();
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 创建一个编辑框
     */
    public static RichDialog createEditRes(Context context, int titleId, int messageId, String inputHint, boolean showNow) {
        String title = getStringById(context, titleId);
        String message = getStringById(context, messageId);
        // Unlike the title and message, inputHint is treated as a string resource name and
        // replaced by that resource's text.
        inputHint = getStringByName(context, inputHint);//按名称获取字符串资源
        return createEdit(context, title, message, inputHint, showNow);
    }

    /**
     * Cancel dialog with the progress row and a forced cancel button. There is no positive text,
     * so no OK button appears.
     */
    public static RichDialog createCancel(Context context, String title, String message, boolean showNow) {
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_CANCEL;
        options.title = title;
        options.message = message;
        options.negativeText = context.getResources().getString(R.string.cancel);

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        // Options are applied before show() so the progress row and cancel button are already in
        // place when it appears.
        dialog.applyOptions(options);
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Resolves both ids, then delegates to createCancel.
     */
    public static RichDialog createCancelRes(Context context, int titleId, int messageId, boolean showNow) {
        String title = getStringById(context, titleId);
        String message = getStringById(context, messageId);
        return createCancel(context, title, message, showNow);
    }

    /**
     * 创建自定义模式对话框
     */
    public static RichDialog createCustom(Context context, String title, String message, View customView, boolean showNow) {
        // Custom dialog with both buttons. The given view goes inside the custom container between
        // the message and the buttons.
        DialogOptions options = new DialogOptions();
        options.mode = RichDialog.MODE_CUSTOM;
        options.title = title;
        options.message = message;
        options.positiveText = context.getResources().getString(R.string.ok);
        options.negativeText = context.getResources().getString(R.string.cancel);

        RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.applyOptions(options);//应用配置
        // Runs after applyOptions. setCustomView replaces any view already in the container.
        dialog.setCustomView(customView);//添加自定义视图
        dialog.setCanceledOnTouchOutside(true);
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Forwards to createMessageRes with the same arguments.
     */
    public static RichDialog createMessageFromRes(Context context, int titleId, int messageId, boolean showNow) {
        return createMessageRes(context, titleId, messageId, showNow);
    }

    /**
     * Forwards to createMessage with the same arguments.
     */
    public static RichDialog createMessageDialog(Context context, String title, String message, boolean showNow) {
        return createMessage(context, title, message, showNow);
    }

    /**
     * 创建一个提示对话框，
     */
    public static RichDialog createMessageRes(Context context, int titleId, int contentId, boolean showNow) {
        // Resolves title and content ids, then builds a MODE_MESSAGE dialog.
        String title = getStringById(context, titleId);
        String content = getStringById(context, contentId);
        return createMessage(context, title, content, showNow);
    }


    /**
     * 安全关闭对话框，宿主活动正在关闭时不处理
     */
    public void dismissSafely(boolean delayed) {
        //如果延迟 在让他消失
        if (delayed) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one. The finishing check runs again after the 300 ms delay, because
            // the activity may finish in that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityFinishing()){
                        dismiss();//关闭对话框
                    }
                }
            }, DISMISS_DELAY_MS);
        } else if (!isActivityFinishing()){
            dismiss();
        }
    }

    /**
     * 应用对话框配置
     */
    public void applyOptions(DialogOptions options) {
        // A null argument is ignored, and any earlier options stay in place.
        if (options != null) {
            setOptions(options);
            // setOptions already refreshes the views, so this second call repeats the same layout
            // pass.
            updateViews();
        }
    }

    //设置对下框的参数，包括对话框的类型，模式，gravity，输入提示框的提示等
    public void setOptions(DialogOptions options) {
        // Keeps the caller's object itself. Setters such as setTitle later change that same
        // object.
        this.options = options;
        updateViews();
    }

    //获取选中列表条目文本的位置
    public  int getSelectedIndex() {
        // Returns -1 when nothing is checked. If several rows are checked, the lowest index wins.
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).checked) {
                return i;
            }
        }
        return -1;
    }

    //获取选中列表条目的值
    public int getSelectedValue() {
        // Returns the value stored in the item's mode field, which addItem fills from itemValue.
        // Items from addTextItem or setItemsArray keep the default MODE_CONFIRM, 0. The -1 result
        // for no selection is ambiguous if an item's value is also -1.
        for (DialogItem item : items) {
            if (item.checked) {
                return item.mode;
            }
        }
        return -1;
    }
    //设置消息文本
    public void setMessage(CharSequence message) {
        if (options != null) {
            // Ignored while options is null. A null message clears the stored text.
            options.message = (message != null ? message.toString() : null);
            updateViews();
        }
    }
    //设置消息文本内容
    public void setMessageRes(int messageId) {
        if (options != null) {
            // Same as setMessage, using a string resource.
            options.message = getStringById(getContext(), messageId);
            updateViews();
        }
    }

    //设置确认和取消按钮的文本（字符串资源id）
    public void setButtonTextRes(int positiveId, int negativeId) {
        if (options != null) {
            // Both texts are replaced together. The button visibility rules in updateViews then
            // decide what is shown.
            options.positiveText = getStringById(getContext(), positiveId);
            options.negativeText = getStringById(getContext(), negativeId);
            updateViews();
        }
    }

    //设置点击列表条目后是否自动关闭
    public void setAutoDismiss(boolean autoDismiss) {
        if (options != null) {
            // No view update is needed, because onItemClick reads this flag at tap time.
            options.autoDismiss = autoDismiss;
        }
    }

    //设置确认和取消按钮的文本
    public void setButtonTexts(String positiveText, String negativeText) {
        if (options != null) {
            // Passing null for either text hides that button in modes that do not force it
            // visible.
            options.positiveText = positiveText;
            options.negativeText = negativeText;
            updateViews();
        }
    }

    //设置输入框文本
    public void setInputText(String message) {
        // Writes to the editor even in non-input modes, where it stays hidden.
        editor.setText(message);
    }

    //设置输入框的选中范围
    public void setInputSelection(int start, int end) {
        editor.setSelection(start, end);
    }

    public void setMessageGravity(int gravity) {
        // Applied straight to the view and not stored in options, so later updates do not reset
        // it.
        messageView.setGravity(gravity);
    }

    //设置列表条目文本的对齐方式
    public void setItemGravity(int gravity) {
        if (options != null) {
            // Stored in options and read in getView. Rows that are already drawn change only on
            // the next adapter redraw.
            options.gravity = gravity;
        }
    }

    //设置进度及进度提示信息
    public void setProgress(String info, int progress) {
        // The percent text is formatted from the raw value, whatever the bar's maximum is. With
        // info "Saving" and 45, the bar gets 45 and the label shows "45%".
        progressBar.setProgress(progress);
        progressInfoView.setText(info);
        progressValueView.setText(String.format(PROGRESS_FORMAT, progress));
    }

    //全选输入文本，或将光标移到末尾
    public void selectInput(boolean selectAll, boolean cursorToEnd) {
        // selectAll takes precedence over cursorToEnd. If both are false, the selection is left as
        // it is.
        if (selectAll) {
            editor.setSelection(0, editor.length());
        } else if (cursorToEnd) {
            editor.setSelection(editor.length(), editor.length());
        }
    }

    //添加条目（文本为字符串资源id）
    public void addItemRes(int itemValue, int textId, boolean checked) {
        // Loads the text from a string resource, then adds the item through addItem.
        addItem(itemValue, getStringById(getContext(), textId), checked);
    }

    //添加条目列表
    public void addItem(int itemValue, String itemName, boolean checked) {
        // Appends without notifying the adapter. Add items before show(), or refresh the list
        // afterwards.
        DialogItem item = new DialogItem();
        item.mode = itemValue;
        item.text = itemName;
        item.checked = checked;
        items.add(item);
    }

    //添加列表条目对象
    public  void addItemObject(DialogItem item) {
        // Stores the caller's item object, so later changes to it show up on the next redraw.
        items.add(item);
    }

    //添加文本条目
    public void addTextItem(String name) {
        // Value and icon keep their defaults, 0 and no icon, and the item starts unchecked.
        DialogItem item = new DialogItem();
        item.text = name;
        items.add(item);
    }

    /**
     * 设置自定义视图
     */
    public void setCustomView(View view){
        //设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Clearing first keeps at most one custom view, which getCustomView relies on.
        customLayout.removeAllViews();//移除已有的子视图
        customLayout.addView(view, params);//添加自定义视图
    }

    //设置待选列表
    public void setItemsArray(String[] array) {
        // Appends to the current items without clearing or redrawing. A null array is ignored.
        if (array != null) {
            for (String string : array) {
                DialogItem item = new DialogItem();
                item.text = string;
                items.add(item);
            }
        }
    }

    //设置条目列表，
    public void setItems(ArrayList<DialogItem> items) {
        // Unlike setItemsArray, this replaces the contents and redraws. The elements are shared
        // with the caller's list, but the list itself is copied.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            refreshItems();
        }
    }

    //清空列表
    public  void clearItems() {
        // Clears without notifying the adapter, so the rows already on screen stay until the next
        // redraw.
        items.clear();
    }

    //选中指定位置的条目，manually为true且选中项变化时通知监听器
    public  void selectItem(int position, boolean manually) {
        // An out-of-range position is ignored, and no flags change.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Records the last checked index before the change. With rows 0 and 2 checked and position
        // 2 chosen, oldPos is 2, so no notification is sent.
        int oldPos = -1;
        for (int i = 0; i < items.size(); ++i) {
            DialogItem item = items.get(i);
            if (item.checked) {
                oldPos = i;
            }
            if (i == position) {
                item.checked = true;
            } else {
                item.checked = false;
            }
        }
        // Notifies only when the call comes from code (manually true) and the chosen row actually
        // changed. The list itself is not redrawn here.
        if (manually && oldPos != position && itemListener != null) {
            DialogItem item = adapter.getItem(position);//获取数据
            itemListener.onItemSelected(item, position);
        }
    }

    /**
     * Ignored completely while options is null, including the listener. setPositiveListener stores
     * the listener regardless of options.
     */
    public void setPositiveButton(String text, PositiveListener listener) {
        if (options != null) {
            options.positiveText = text;
            positiveListener = listener;
            updateViews();
        }
    }
    //设置确认按钮监听器
    public void setPositiveListener(PositiveListener listener) {
        // Changes only what happens on a tap. Button text and visibility stay as they are.
        positiveListener = listener;
    }

    //设置取消按钮
    public  void setNegativeButton(String text, NegativeListener listener) {
        if (options != null) {
            options.negativeText = text;
            negativeListener = listener;
            updateViews();
        }
    }
    /**
     * Stored even while options is null. A null value brings back the default of cancel plus
     * dismiss.
     */
    public void setNegativeListener(NegativeListener listener) {
        negativeListener = listener;
    }

    /**
     * A null value stops item notifications. Selection still works.
     */
    public void setItemListener(ItemClickListener listener) {
        itemListener = listener;
    }


    /**
     * Wraps the listener so it receives this RichDialog. It fires on any cancel, such as the back
     * key, an outside touch where that is enabled, or the negative button when it has no listener.
     */
    public void setCancelListener(final CancelListener listener) {
        if (listener != null) {
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onCancel(RichDialog.this);
                }
            });

        } else {
            setOnCancelListener(null);
        }
    }

    /**
     * 重写构造方法
     */
    public RichDialog(Context context) {
        // Every constructor inflates the views at once, but options stay null until applyOptions
        // or setOptions is called.
        super(context);//父类构造一般也需要上下文
        initViews();//初始视图，对视图对象进行绑定
    }

    public RichDialog(Context context,boolean cancelable, OnCancelListener cancelListener){
        // Same view setup, with the cancelable flag and cancel listener passed to Dialog.
        super(context, cancelable, cancelListener);
        initViews();
    }

    /**
     * @param context the context to use when creating the dialog.
     * @param defStyleRes the resource identifier of the style to apply
     * on the dialog. Can be 0 to not look for defaults.
     */
    public RichDialog(Context context, int defStyleRes){
        // Used by all the factories with R.style.SkyRichDialog.
        super(context, defStyleRes);
        initViews();
    }


    /**
     * 点击确认的事件接口
     */
    public interface PositiveListener {
        /**
         * Return true to keep the dialog open and close it yourself. Return false to let onClick
         * dismiss it.
         */
        boolean onPositiveClick(RichDialog dialog);
    }

    /**
     * 点击取消的事件接口
     */
    public interface NegativeListener {
        /**
         * Same contract as the positive listener. A set listener also replaces the default
         * cancel() call.
         */
        boolean onNegativeClick(RichDialog dialog);
    }

    /**
     * The defaults give a message dialog with no selection marks that closes after a list tap.
     * Item text is aligned left and centered vertically.
     */
    public static class DialogOptions {
        public int mode = MODE_MESSAGE;
        public int selectMode = LIST_NONE;
        public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        public boolean autoDismiss = true;
        public String title = null;
        public String message = null;
        public String inputHint = null;
        public String positiveText = null;
        public String negativeText = null;
    }

    /**
     * 点击列表列表选择条目的事件接口
     */
    public interface ItemClickListener {
        /**
         * Receives the tapped or programmatically chosen item and its index in the list.
         */
        void onItemSelected(DialogItem item, int position);
    }

    public static class DialogItem {
        /**
         * Holds the item's caller-defined value, returned by getSelectedValue. Items without a set
         * value keep 0.
         */
        public int mode = RichDialog.MODE_CONFIRM;
        /**
         * 0 means no icon, and getView hides the image.
         */
        public int iconRes = 0;
        public boolean checked = false;
        public String text = null;
    }

    /**
     * 点击 返回键（后退）时触发的事件接口
     */
    public interface CancelListener {
        /**
         * Receives the dialog that was cancelled.
         */
        void onCancel(RichDialog dialog);
    }

    /**
     * 封装列表列表的ArrayAdapter的，用如显示列表
     */
    private class ItemAdapter extends ArrayAdapter<DialogItem> {
        public ItemAdapter(Context context, ArrayList<DialogItem> items) {
            // The layout id 0 is never used, because getView inflates its own row layout by name.
            super(context, 0, items);
        }

        //重写getView(int position, View convertView, ViewGroup parent)
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when there is one. Every field below is reset, so no state
            // carries over from a reused row.
            if (convertView == null) {//没有可复用的视图时加载布局
                convertView = inflateLayoutByName(getContext(), "sky_list_item_rich_dialog");
            }
            //获取列表条目
            DialogItem item = getItem(position);
            //获取条目的图标
            ImageView imageIcon = (ImageView)convertView.findViewById(getViewId(getContext(), "sky_rich_dialog_item_image_icon"));
            //如果条目有图标
            if (item.iconRes != 0) {
                imageIcon.setVisibility(View.VISIBLE);
                imageIcon.setImageResource(item.iconRes);
            } else {
                imageIcon.setVisibility(View.GONE);
            }
            //获取条目文本
            TextView textName = (TextView)convertView.findViewById(getViewId(getContext(), "sky_rich_dialog_item_text_name"));
            textName.setText(item.text);
            // Reads the outer dialog's options, so rows must not be drawn while options is null.
            textName.setGravity(options.gravity);
            //复选框多选
            CheckBox checkBox = (CheckBox)convertView.findViewById(getViewId(getContext(), "sky_rich_dialog_item_check_box"));
            checkBox.setChecked(item.checked);//设置是否选中
            // The box is not clickable, so a tap reaches the list's item click. onItemClick then
            // flips the flag and redraws the row.
            checkBox.setClickable(false);//不允许点击
            checkBox.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
            //是复选框单选
            RadioButton radioButton = (RadioButton)convertView.findViewById(getViewId(getContext(), "sky_rich_dialog_item_radio_button"));
            radioButton.setChecked(item.checked);
            radioButton.setClickable(false);
            // At most one marker shows. The checkbox appears for multi-select and the radio button
            // for single-select, both only in MODE_LIST.
            radioButton.setVisibility(isSingleSelect() ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }


}
