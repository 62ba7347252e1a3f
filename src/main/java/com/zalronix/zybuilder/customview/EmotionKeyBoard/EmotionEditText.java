/*
 * Builds a chat input bar entirely in code: an input row holding the edit box, an emotion toggle
 * and a send button, stacked above a six-column grid of emojis that starts hidden. A tap on a grid
 * cell inserts that emotion's code at the cursor. The toggle swaps the grid and the soft keyboard.
 * Every change in the grid's visibility is reported once through onPanelToggled, because hidePanel
 * returns early when the grid is already hidden. Sending passes the text to onCommand or onSend
 * and then clears the box. bindContentView lets showPanel scroll the chat list to its last row.
 */
package com.zalronix.zybuilder.customview.EmotionKeyBoard;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Chat input with an emotion panel: an edit box, a button that toggles the panel of emotion
 * codes and a send button. A message that starts with "/" is a command and goes to onCommand
 * without the slash.
 */
public class EmotionEditText extends LinearLayout {
    /**
     * Example: typed "/mute 5 " reaches onCommand as "mute 5", because the slash is cut off and
     * the rest is trimmed.
     */
    private static final String COMMAND_PREFIX = "/";

    private EditText editText;
    private GridView emotionPanel;
    private ListView contentView;
    /**
     * May be null; every callback site checks it first, so the view works with no listener set.
     */
    private EmotionTextListener listener;

    public interface EmotionTextListener {
        void onSend(String content);

        void onPanelToggled(boolean isEmotionKeyboardShown);

        void onCommand(String command);
    }

    public EmotionEditText(Context context) {
        this(context, null);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView(context);
    }

    /**
     * emotionPanel is assigned at the end of this method, but the click listeners that read it
     * only run after initView returns, so it is set by then.
     */
    private void initView(Context context) {
        int padding = dp2px(6);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(padding, padding, padding, padding);

        editText = new EditText(context);
        editText.setHint("说点什么吧");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Single-line mode makes the keyboard's enter key fire the send action handled below
        // instead of inserting a newline.
        editText.setSingleLine(true);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    // Returning true consumes the send action. Any other action returns false and
                    // keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typing replaces the panel.
                hidePanel();
            }
        });
        // A width of 0 with weight 1 makes the edit box take all the width the two buttons leave.
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView emotionButton = new TextView(context);
        // The toggle's label is the emoji drawn for "[微笑]", the first entry of the emotion map.
        emotionButton.setText(EmotionCodeParser.EMOTIONS.get("[微笑]"));
        emotionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        emotionButton.setPadding(padding, 0, padding, 0);
        emotionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open grid: hide it and bring the keyboard back. Closed grid: hide the keyboard
                // first, then show the grid.
                if (emotionPanel.getVisibility() == VISIBLE) {
                    hidePanel();
                    showSoftInput();
                } else {
                    hideSoftInput();
                    showPanel();
                }
            }
        });
        inputRow.addView(emotionButton);

        TextView sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sendButton.setPadding(padding * 2, padding, padding * 2, padding);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputRow.addView(sendButton);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Both lists are copied from the same LinkedHashMap in its iteration order, so grid
        // position n shows the emoji of codes.get(n); for example, position 0 inserts "[微笑]".
        final ArrayList<String> codes = new ArrayList<>(EmotionCodeParser.EMOTIONS.keySet());
        ArrayList<String> emojis = new ArrayList<>(EmotionCodeParser.EMOTIONS.values());
        emotionPanel = new GridView(context);
        emotionPanel.setNumColumns(6);
        emotionPanel.setGravity(Gravity.CENTER);
        emotionPanel.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        emotionPanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code is inserted at the cursor.
                Editable text = editText.getText();
                // getSelectionStart can be -1 when the box has no cursor; the clamp makes the code
                // go to the start of the text instead.
                int start = Math.max(editText.getSelectionStart(), 0);
                text.insert(start, codes.get(position));
            }
        });
        emotionPanel.setVisibility(GONE);
        // The grid's height is fixed at 180dp whatever the number of rows.
        addView(emotionPanel, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(180)));
    }

    /**
     * The list above the input; it is scrolled to its end when the panel opens.
     */
    public void bindContentView(ListView contentView) {
        this.contentView = contentView;
    }

    public void setEmotionEditTextListerner(EmotionTextListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the panel and the soft keyboard.
     */
    public void collapse() {
        hidePanel();
        hideSoftInput();
    }

    /**
     * True when back only closed the open panel.
     */
    public boolean handleBackPressed() {
        // Closes only the grid; the caller should do its own back handling when this returns
        // false.
        if (emotionPanel.getVisibility() == VISIBLE) {
            hidePanel();
            return true;
        }
        return false;
    }

    private void send() {
        // The text is passed on as typed, without trimming, so an empty box still reaches onSend.
        String content = editText.getText().toString();
        if (listener != null) {
            if (content.startsWith(COMMAND_PREFIX)) {
                listener.onCommand(content.substring(COMMAND_PREFIX.length()).trim());
            } else {
                listener.onSend(content);
            }
        }
        // The box is cleared in both branches, and also when no listener is set.
        editText.setText("");
    }

    private void showPanel() {
        emotionPanel.setVisibility(VISIBLE);
        // Scrolls the list to its last row (for example, row 19 of 20). The null and zero-count
        // checks skip lists that have no adapter or no rows.
        if (contentView != null && contentView.getAdapter() != null && contentView.getAdapter().getCount() > 0) {
            contentView.setSelection(contentView.getAdapter().getCount() - 1);
        }
        if (listener != null) {
            listener.onPanelToggled(true);
        }
    }

    private void hidePanel() {
        // This guard stops a repeated onPanelToggled(false) on each tap of the edit box while the
        // grid is already closed.
        if (emotionPanel.getVisibility() != VISIBLE) {
            return;
        }
        emotionPanel.setVisibility(GONE);
        if (listener != null) {
            listener.onPanelToggled(false);
        }
    }

    private void showSoftInput() {
        // Focus is taken first so the keyboard that opens types into this box.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private int dp2px(float dp) {
        // Converts dp to pixels with the screen density and truncates; for example, 6dp at density
        // 2.0 gives 12px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
