/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Every method catches
 * exceptions and logs a warning, so a missing focus or a detached view fails quietly. The delayed
 * variants schedule the call on a new java.util.Timer, so it runs on that Timer's background
 * thread after 300 ms for showing or 200 ms for hiding.
 */
package com.zenrinex.klimatic.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenrinex.klimatic.app.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {

  public static void hideKeyboard(Activity activity) {
    View view;

    try {
      // With no focused view, getCurrentFocus returns null. The resulting exception is caught and
      // logged, and nothing is hidden.
      view = activity.getCurrentFocus();
      getInputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    } catch (Exception e) {
      Logger.warn("Hide input method window failed. Exception: " + e);
    }

  }

  public static void showKeyboard(Context context, View view) {
    try {
      InputMethodManager imm = getInputMethodManager(context);
      // 接受软键盘输入的编辑文本或其它视图
      imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    } catch (Exception e) {
      Logger.warn("Show input method window failed. Exception: " + e);
    }
  }

  public static void showKeyboardDelayed(final View view) {
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        try {
          InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          // 接受软键盘输入的编辑文本或其它视图
          imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
          Logger.warn("Show input method window failed. Exception: " + e);
        }
      }
    }, 300);
  }

  public static void hideKeyboardFromView(Context context, View view) {
    try {

      // The view only supplies the window token and does not need to have focus.
      getInputMethodManager(context).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    } catch (Exception e) {
      Logger.warn("Hide input method window failed. Exception: " + e);
    }
  }

  public static InputMethodManager getInputMethodManager(Context context) {
    return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }


  public static void hideKeyboardDelayed(final View view) {

    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        try {
          InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          // Flag 0 instead of HIDE_NOT_ALWAYS hides the keyboard even when it was shown with
          // SHOW_FORCED.
          imm.hideSoftInputFromWindow(view.getWindowToken(),  0);
        } catch (Exception e) {
          Logger.warn("Hide input method window failed. Exception: " + e);
        }
      }
    }, 200);
  }
}
