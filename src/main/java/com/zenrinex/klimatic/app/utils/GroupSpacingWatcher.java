/*
 * Rewrites EditText content into groups of 3, 4 and 4 characters separated by spaces, e.g. typing
 * 13812345678 shows "138 1234 5678". Each change rebuilds the text from scratch and, if it
 * differs, sets it back and repositions the cursor.
 */
package com.zenrinex.klimatic.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 对EditText中字符进行分组间隔的Watcher
 */
public class GroupSpacingWatcher implements TextWatcher
{
	EditText editText;

	public GroupSpacingWatcher(EditText editText)
	{
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (null != s && s.length() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < s.length(); i++)
			{
				// 第3、8位保留分隔空格，其余位置的空格跳过
				if (i != 3 && i != 8 && s.charAt(i) == ' ')
				{
					continue;
				}
				builder.append(s.charAt(i));
				// After the 4th or 9th character is appended, a space goes before it, so spaces
				// sit at indexes 3 and 8.
				if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ')
				{
					builder.insert(builder.length() - 1, ' ');
				}
			}

			// setText fires this watcher again; the second pass rebuilds identical text, so this
			// check ends the loop.
			if (!builder.toString().equals(s.toString()))
			{
				// The cursor goes after the edited character. If a space now sits at start, it
				// skips ahead when typing (before 0) or back when deleting; otherwise a
				// one-character delete steps back. Math.min keeps it within the text.
				int index = start + 1;
				if (start < builder.length() && builder.charAt(start) == ' ')
				{
					if (before == 0)
					{
						index++;
					} else
					{
						index--;
					}
				} else
				{
					if (before == 1)
					{
						index--;
					}
				}
				editText.setText(builder.toString());
				editText.setSelection(Math.min(index, builder.length()));
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
