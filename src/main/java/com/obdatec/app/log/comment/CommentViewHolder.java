/*
 * Binds one comment row: the author's small avatar, @username, comment text, time since posting
 * and pro badge. bind stores the comment and the interaction listener in fields because the dialog
 * chains read them later. Tapping the text opens a two-step dialog chain: delete when the author
 * is the signed-in user, report for anyone else. Only the second confirmation calls the listener,
 * passing the row's adapter position and the comment id. Username taps go to the profile listener
 * and badge taps go to proSubscription.
 */
package com.obdatec.app.log.comment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.models.Comment;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;

class CommentViewHolder extends SMTViewHolder {
    private final SMTRoundImageView profileImage;
    private final TextView usernameText;
    private final TextView commentBodyText;
    private final TextView postTime;
    private final ProBadgeView proBadge;

    /**
     * Set on each bind and read by the confirm dialogs, so a recycled holder acts on whichever
     * comment it was last bound to.
     */
    private Comment comment;
    private CommentsFragment.OnCommentInteractionListener listener;

    CommentViewHolder(View itemView) {
        super(itemView);

        profileImage = itemView.findViewById(R.id.comment_profile_image);
        postTime = itemView.findViewById(R.id.comment_post_date_text);
        commentBodyText = itemView.findViewById(R.id.comment_body_text);
        usernameText = itemView.findViewById(R.id.comment_username_text);
        proBadge = itemView.findViewById(R.id.comment_pro_badge);
    }

    /**
     * All three click listeners are replaced on every bind, so a recycled row never keeps handlers
     * for an earlier comment. The anonymous listeners capture the parameters, while the dialogs
     * read the fields.
     */
    public void bind(final Comment comment, final CommentsFragment.OnCommentInteractionListener listener,
                     final OnUsernameClickedListener usernameClickedListener) {
        this.listener = listener;
        this.comment = comment;
        UserModel user = comment.getUser();

        profileImage.setImageFromURL(user.getSmallImageUrl());
        usernameText.setText(user.getUsernameWithAt());
        commentBodyText.setText(comment.getComment());
        postTime.setText(comment.getElapsedTimeFormatCreatedTimestamp(postTime.getContext()));
        proBadge.setVisibility(user);

        // When user clicks on comment, they can delete it
        // or report it depending on who is clicking on the message
        commentBodyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ownership is checked at click time by comparing the comment's user id with the
                // signed-in user.
                if (ObdaTecApplication.isCurrentUser(comment.getUser().getUserId())) {
                    showDeleteCommentDialog();
                } else {
                    showFlagCommentDialog();
                }
            }
        });

        usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the author's user id is passed on; the listener decides which profile
                // screen to open.
                usernameClickedListener.viewUserProfile(comment.getUser().getUserId());
            }
        });

        proBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.proSubscription();
            }
        });
    }

    // Show delete comment dialog
    private void showDeleteCommentDialog() {
        // This first step only asks. The positive button opens the confirmation, and the neutral
        // button closes the dialog without ever reaching the listener.
        new MaterialDialog.Builder(itemView.getContext())
                .title(R.string.comment_delete_prompt)
                .positiveText(R.string.comment_delete)
                .neutralText(R.string.comment_cancel)
                .typeface(AppFont.get(), AppFont.get())
                .itemsColor(ContextCompat.getColor(itemView.getContext(), R.color.primary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showConfirmDeleteDialog();
                    }
                })
                .show();
    }

    // Prompt user to confirm comment deletion
    private void showConfirmDeleteDialog() {
        new MaterialDialog.Builder(itemView.getContext())
                .title(R.string.confirm_delete_title)
                .positiveText(R.string.comment_delete)
                .neutralText(R.string.comment_cancel)
                .typeface(AppFont.get(), AppFont.get())
                .itemsColor(ContextCompat.getColor(itemView.getContext(), R.color.primary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // getAdapterPosition is read when the button is pressed, not at bind, so
                        // it reflects rows removed since then. It counts the note header row,
                        // which CommentsFragment.removeFromComments subtracts before indexing its
                        // list.
                        listener.deleteComment(getAdapterPosition(), comment.getActivityLogCommentId());
                    }
                })
                .show();
    }

    // Show flag comment dialog
    private void showFlagCommentDialog() {
        // Follows the same two-step shape as deletion but ends in flagComment. Any user who is not
        // the author reaches this path.
        new MaterialDialog.Builder(itemView.getContext())
                .title(R.string.report_comment)
                .positiveText(R.string.report_confirm)
                .neutralText(R.string.report_cancel)
                .typeface(AppFont.get(), AppFont.get())
                .itemsColor(ContextCompat.getColor(itemView.getContext(), R.color.primary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showConfirmFlagCommentDialog();
                    }
                })
                .show();
    }

    // Prompt user to confirm comment reporting
    private void showConfirmFlagCommentDialog() {
        new MaterialDialog.Builder(itemView.getContext())
                .title(R.string.flag_comment_confirm_title)
                .positiveText(R.string.report_confirm)
                .neutralText(R.string.report_cancel)
                .typeface(AppFont.get(), AppFont.get())
                .itemsColor(ContextCompat.getColor(itemView.getContext(), R.color.primary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The position and id are handed over exactly as in the delete path, so
                        // the fragment removes a reported row the same way.
                        listener.flagComment(getAdapterPosition(), comment.getActivityLogCommentId());
                    }
                })
                .show();
    }
}
