/*
 * Fills the note header row with the activity log author's avatar, username, the note text, its
 * formatted creation date and a pro badge. A tap on the username sends the author's user id to a
 * listener supplied by the caller, which chooses the profile screen. Unlike CommentViewHolder, it
 * sets no body or badge click handlers, so tapping the note does nothing.
 */
package com.obdatec.app.log.comment;

import android.view.View;
import android.widget.TextView;

import com.obdatec.app.R;
import com.obdatec.app.common.DateUtils;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;

class NoteViewHolder extends SMTViewHolder{
    private final SMTRoundImageView profileImage;
    private final TextView usernameText;
    private final TextView noteBodyText;
    private final TextView dateText;
    private final ProBadgeView proBadge;

    NoteViewHolder(View noteView) {
        super(noteView);

        profileImage = noteView.findViewById(R.id.note_profile_image);
        dateText = noteView.findViewById(R.id.note_post_date);
        noteBodyText = noteView.findViewById(R.id.note_body_text);
        usernameText = noteView.findViewById(R.id.note_username_text);
        proBadge = noteView.findViewById(R.id.note_pro_badge);
    }

    public void bind(final ActivityLogModel activityLog, final OnUsernameClickedListener usernameClickedListener) {
        UserModel user = activityLog.getUser();
        // This uses the author's full image URL, not the small variant the comment rows load.
        profileImage.setImageFromURL(user.getImageUrl());
        String noteDate = DateUtils.formatNoteTimeStamp(activityLog.getCreatedTs());
        // The username is placed into the display_name string resource rather than shown raw.
        usernameText.setText(itemView.getContext().getString(R.string.display_name, activityLog.getUser().getUsername()));
        noteBodyText.setText(activityLog.getNotes());
        dateText.setText(noteDate);
        proBadge.setVisibility(user);

        // The listener is replaced on each bind, so a recycled header always reports the log it
        // was last bound to.
        usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usernameClickedListener.viewUserProfile(activityLog.getUser().getUserId());
            }
        });
    }
}
