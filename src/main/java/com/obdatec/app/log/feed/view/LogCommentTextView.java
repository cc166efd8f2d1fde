/*
 * Text view for log notes and comments that shows the author's username, with its at sign, in the
 * primary color, followed by the text. The static factories build the view in code, and every
 * constructor runs the shared init styling. Each factory then sets the colored text from
 * getColoredSpannable with a line limit: up to four lines for a note and one for a comment.
 */
package com.obdatec.app.log.feed.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.models.Comment;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

public class LogCommentTextView extends AppFontTextView {
    /**
     * Notes get more lines than comments, and text past the limit ends with the ellipsis set in
     * init.
     */
    private static final int NOTE_MAX_LINES = 4;
    private static final int COMMENT_MAX_LINES = 1;

    public static LogCommentTextView createNote(Context context, ActivityLogModel activityLogModel) {
        LogCommentTextView noteTextView = new LogCommentTextView(context);
        CharSequence coloredText = getColoredSpannable(context, activityLogModel.getNotes(), activityLogModel.getUser());
        noteTextView.setMaxLines(NOTE_MAX_LINES);
        noteTextView.setText(coloredText);

        return noteTextView;
    }

    public static LogCommentTextView createComment(Context context, Comment comment) {
        LogCommentTextView commentTextView = new LogCommentTextView(context);
        CharSequence coloredText = getColoredSpannable(context, comment.getComment(), comment.getUser());
        commentTextView.setMaxLines(COMMENT_MAX_LINES);
        commentTextView.setText(coloredText);

        return commentTextView;
    }

    public LogCommentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LogCommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LogCommentTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from every constructor, so views from XML and views from the factories look the same.
     * 16 is in scaled pixels, the default unit of setTextSize(float).
     */
    private void init() {
        setTextSize(16.0F);
        int padding = (int) getResources().getDimension(R.dimen.log_comment_padding);
        setPadding(0, 0, 0, padding);
        setTextColor(ContextCompat.getColor(getContext(), R.color.text_log_comment));
        // Multi-line mode is needed for the max line counts to take effect, and END ellipsizing
        // marks text that was cut off.
        setSingleLine(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    private static SpannableStringBuilder getColoredSpannable(Context context,
                                                              String comment,
                                                              UserModel user) {
        String userNameWithAt = "";
        int userNameLen = 0;
        // With no user the prefix stays empty and the span covers zero characters, so the text
        // shows after a single leading space.
        if (user != null) {
            userNameWithAt = user.getUsernameWithAt();
            userNameLen = userNameWithAt.length();
        }
        // For example, user @abc and comment Nice give "@abc Nice" with the first 4 characters
        // colored; a null comment is appended as the word null.
        String text = userNameWithAt + " " + comment;
        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
        styledText.setSpan(foregroundColorSpan, 0, userNameLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledText;
    }
}
