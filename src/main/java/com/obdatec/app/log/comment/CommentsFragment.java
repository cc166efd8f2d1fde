/*
 * Shows the comments on one activity log in a paginated, pull-to-refresh list, with the log's note
 * as a header row when the log has notes. Users can post comments and delete or report them. The
 * log id arrives through newInstance's arguments; onCreate looks up the log model, and onViewLoad
 * builds the views and requests the first page from ActivityLogCommentAPI. Results come back
 * through the OnCommentCallbacks methods, which change the comments list given to CommentAdapter
 * and then notify the adapter. Because the header takes adapter position 0, adapter positions and
 * indexes into comments differ by one whenever hasHeader is true, and the insert and remove code
 * adjusts for that.
 */
package com.obdatec.app.log.comment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.log.feed.OnUsernameClickedListener;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.models.Comment;
import com.obdatec.app.profile.MeProfileFragment;
import com.obdatec.app.profile.ProfileFragment;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.requests.ActivityLogCommentAPI;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.imageview.SMTRoundImageView;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentsFragment extends SMTFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        SMTRecyclerViewAdapter.OnAdapterListener,
        ActivityLogCommentAPI.OnCommentCallbacks {
    /**
     * newInstance stores the log id under this key, and onCreate reads it back.
     */
    private final static String ACTIVITY_LOG_KEY = "key";
    /**
     * onGetCommentsSuccess passes this page size to paginateDataSet. For example, a page of 28
     * rows keeps paging open, while a page of 10 is treated as the last.
     */
    private static final int PAGINATION_LIMIT = 28;

    private String activityLogId;
    private ActivityLogModel activityLog;
    private final ActivityLogCommentAPI commentAPI = new ActivityLogCommentAPI();
    private List<Comment> comments;
    private SMTRecyclerViewAdapter adapter;
    private SMTRecyclerView commentRecyclerView;
    private EditText addComment;
    private ProgressBar addCommentProgress;
    private ImageButton submitCommentButton;
    /**
     * Boxed so that null means no mode was saved; onDestroy restores the window mode only when one
     * was saved.
     */
    private Integer originalSoftInputMode;

    private Handler swipeRefreshHandler;
    private SwipeRefreshLayout swipeLayout;

    private OnUsernameClickedListener usernameClickedListener;
    /**
     * onRefresh posts this through swipeRefreshHandler, so the spinner is cleared on a later pass
     * of the handler's looper rather than when the reload finishes.
     */
    private final Runnable refreshing = new Runnable() {
        @Override
        public void run() {
            swipeLayout.setRefreshing(false);
        }
    };

    public static CommentsFragment newInstance(String activityLogId) {
        Bundle args = new Bundle();
        CommentsFragment fragment = new CommentsFragment();
        args.putString(ACTIVITY_LOG_KEY, activityLogId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The callback is registered and the list created here, before onViewLoad. Both must exist
     * before any request is sent and before initRecyclerView hands the list to the adapter.
     */
    public CommentsFragment() {
        commentAPI.setOnCommentCallbacks(this);
        comments = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activityLog stays null when the id is null or empty. Posting, paging and the note header
        // all check for that and are skipped.
        activityLogId = this.getArguments().getString(ACTIVITY_LOG_KEY);
        if (activityLogId != null && !activityLogId.isEmpty()) {
            activityLog = ObdaTecApplication.realmController.getActivityLog(activityLogId);
        }

        // The current mode is saved for onDestroy. ADJUST_RESIZE makes the window shrink above the
        // keyboard so the comment box stays visible while typing.
        originalSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (originalSoftInputMode != null) {
            getActivity().getWindow().setSoftInputMode(this.originalSoftInputMode.intValue());
        }
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        setContentView(R.layout.fragment_comments);
        setEmptyView(R.layout.comments_empty_view);
        setErrorView(R.layout.comments_error_view);
        setLoadingView(R.layout.loading_view);

        View view = getContentView();

        initToolbar();
        swipeRefreshHandler = new Handler();
        swipeLayout = view.findViewById(R.id.swipe_refresh_layout_comments);
        swipeLayout.setOnRefreshListener(this);

        SMTRoundImageView profileImage = view.findViewById(R.id.add_comment_profile_image);
        UserModel currentUser = UserDefaultsController.getCurrentUser();
        String imageUrl = currentUser != null ? currentUser.getImageUrl() : null;
        // With no stored user, a null URL is passed to getSmallUrl.
        profileImage.setImageFromURL(UrlUpdater.getSmallUrl(imageUrl));

        initRecyclerView();
        // initAddComment's watcher uses submitCommentButton, which initSubmitComment sets just
        // after. This works only because the watcher first fires on a text change, after both
        // calls have run.
        initAddComment();
        initSubmitComment();

        showLoadingView();
        if (activityLogId != null) {
            commentAPI.getComments(activityLogId);
        }
    }

    private void initToolbar() {
        SMTToolbar toolbar = getContentView().findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.comment_fragment_title);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Keyboard.hide(getActivity());
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeRefreshHandler.post(refreshing);
        // The size is captured before clearing so the notify covers exactly the rows that existed.
        // For example, with a header and 5 comments, rows 1 to 5 are removed and the header stays
        // at 0.
        int listSize = comments.size();
        comments.clear();
        // If the activity log has a note, we want to make sure to leave the header alone when refreshing list
        if (activityLog != null && activityLog.hasNotes()) {
            adapter.notifyItemRangeRemoved(1, listSize);
        } else {
            // Without a header, the old rows are removed starting at position 0.
            adapter.notifyItemRangeRemoved(0, listSize);
        }
        // The first page is requested again, and onGetCommentsSuccess appends it to the now-empty
        // list.
        if (activityLogId != null) {
            commentAPI.getComments(activityLogId);
        }
    }

    private void initAddComment() {
        addComment = getContentView().findViewById(R.id.new_comment);
        addComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only make submit button "visible" when user is actively inputting text
                submitCommentButton.setVisibility(charSequence.length() != 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The listener calls submitComment, and the progress bar found here is the spinner that
     * showAddCommentLoading swaps in for the text box.
     */
    private void initSubmitComment() {
        submitCommentButton = getContentView().findViewById(R.id.send_comment);
        submitCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });

        // Hide the button initially when the comment box is empty
        submitCommentButton.setVisibility(View.INVISIBLE);

        addCommentProgress = getContentView().findViewById(R.id.add_comment_progress);
    }

    // While a comment is being submitted, hide the comment box and show the loading spinner instead
    private void showAddCommentLoading(boolean isLoading) {
        addCommentProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        addComment.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    private void initRecyclerView() {
        commentRecyclerView = getContentView().findViewById(R.id.comment_recycler_view);
        commentRecyclerView.addItemDecoration(new CommentDividerDecoration());

        AppFontTextView usernameText = findViewById(R.id.note_username_text);

        this.adapter = new CommentAdapter(comments, this);

        // Setting the header only when the log has notes is what makes adapter.hasHeader true,
        // which shifts every comment's adapter position by one.
        if (activityLog != null && activityLog.hasNotes()) {
            adapter.setHeaderView(R.layout.note_item);
        }
        adapter.setListItemView(R.layout.log_comment_item);
        commentRecyclerView.setAdapter(adapter);
        commentRecyclerView.setHasFixedSize(false);
    }

    /**
     * The id of the comment at itemPosition is sent as the cursor for the next page, with
     * itemPosition used directly as an index into comments. The guard skips the request when that
     * index is out of range, the list is empty or the log was not loaded.
     */
    @Override
    public void onLastListItemShown(int itemPosition) {
        if (itemPosition < comments.size() && !comments.isEmpty() && activityLog != null) {
            commentAPI.getComments(activityLog.getActivityLogId(),
                    comments.get(itemPosition).getActivityLogCommentId());
        }
    }

    @Override
    public void onListItemAtIndex(final SMTViewHolder holder, int index) {
        // 1 = comment item, 0 = note header
        switch (holder.getItemViewType()) {
            case 1:
                final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // A new listener is built on every bind. Delete and flag send the request and then
                // remove the row at once, without waiting for a server response.
                commentViewHolder.bind(comments.get(index), new OnCommentInteractionListener() {
                    @Override
                    public void deleteComment(int adapterPosition, String id) {
                        commentAPI.deleteComment(id);
                        hideComment(adapterPosition);
                    }

                    @Override
                    public void flagComment(int adapterPosition, String id) {
                        commentAPI.flagComment(id);
                        hideComment(adapterPosition);
                    }

                    @Override
                    public void proSubscription() {
                        // The analytics event is sent before the subscription dialog is shown,
                        // tagged with where the pro view was opened from.
                        EventBuilder.createAnalyticsEvent("pro_view").addParameter("pro_view", "log_comment_username").sendEvent();
                        SubscriptionDialog.newInstance(new OnProPurchasedListener() {
                            @Override
                            public void OnBecamePro() { }
                        }).show(getChildFragmentManager(), "membership dialog");
                    }
                }, new OnUsernameClickedListener() {
                    @Override
                    public void viewUserProfile(String userId) {
                        // If the user selects their own profile, we'll want to go to me profile, not generic profile
                        if (Objects.equals(userId, UserDefaultsController.getUserId())) {
                            MeProfileFragment meProfileFragment = MeProfileFragment.newInstance(userId);
                            push(meProfileFragment);
                        } else {
                            ProfileFragment profileFragment = ProfileFragment.newInstance(userId);
                            push(profileFragment);
                        }
                    }
                });
                break;
            case 0:
                final NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                // The note is bound only when the log model was loaded; otherwise the header keeps
                // its layout defaults.
                if (activityLog != null) {
                    noteViewHolder.bind(activityLog, new OnUsernameClickedListener() {
                        @Override
                        public void viewUserProfile(String userId) {
                            // With no current user stored, the generic profile is shown.
                            UserModel currentUser = UserDefaultsController.getCurrentUser();
                            String currentUserId = currentUser != null ? currentUser.getUserId() : null;
                            if (userId.equals(currentUserId)) {
                                MeProfileFragment meProfileFragment =
                                        MeProfileFragment.newInstance(userId);
                                push(meProfileFragment);
                            } else {
                                ProfileFragment profileFragment = ProfileFragment.newInstance(userId);
                                push(profileFragment);
                            }
                        }
                    });
                }
        }
    }

    /**
     * The box's text is sent as is; the button that calls this is visible only while the box holds
     * text. The box is cleared at once and replaced by the spinner until onPostCommentSuccess or
     * onPostCommentFailure runs.
     */
    private void submitComment() {
        if (activityLog != null) {
            commentAPI.postComment(activityLog.getActivityLogId(), addComment.getText().toString());
            addComment.getText().clear();
            showAddCommentLoading(true);
        }
    }

    /* Include all callback interactions user can do to a comment:
        customizable depends on context of the of comment and who is viewing it*/
    public interface OnCommentInteractionListener {
        void deleteComment(int adapterPosition, String id);
        void flagComment(int adapterPosition, String id);
        void proSubscription();
    }

    // Should comment be flagged or deleted, remove it visually from comment list
    private void hideComment(int adapterPosition) {
        removeFromComments(adapterPosition);
        adapter.notifyItemRemoved(adapterPosition);
    }

    // If the comments have a note/header, account for offset when removing comment
    private void removeFromComments(int position) {
        try {
            if (adapter.hasHeader()){
                comments.remove(position - 1);
            } else {
                comments.remove(position);
            }
        }
        catch (IndexOutOfBoundsException e) {
            // Out-of-range positions are ignored
        }
    }

    @Override
    public void onPostCommentSuccess(Comment comment) {
        // New comments go at the end of the list, after any already loaded pages.
        comments.add(comment);
        showAddCommentLoading(false);
        // comments.size() after the add is the new row's adapter position when a header takes
        // position 0; without a header it is one less.
        int insertedPosition = adapter.hasHeader() ? comments.size() : comments.size() - 1;
        // For example, with a header and 4 earlier comments, the size becomes 5 and the new row is
        // inserted and scrolled to at adapter position 5.
        adapter.notifyItemInserted(insertedPosition);
        commentRecyclerView.scrollToPosition(insertedPosition);
        // This switches away from the empty view when the first comment on a log without one has
        // just been posted.
        showContentView();
    }

    @Override
    public void onPostCommentFailure(Throwable throwable) {
        showAddCommentLoading(false);
        toast("Failed to post comment");
    }

    @Override
    public void onGetCommentsSuccess(List<Comment> comments) {
        // An empty page is the end of paging when rows already exist, or an empty log when nothing
        // was ever loaded.
        if (comments.isEmpty()) {
            // If there is not comments or a note for the activity log, show empty view
            if (!adapter.hasHeader() && this.comments.isEmpty()) {
                showEmptyView();
            } else {
                // This is reached when a header or earlier pages exist, so content stays visible
                // and endPagination is called.
                adapter.endPagination();
                showContentView();
            }
            return;
        }

        this.comments.addAll(comments);

        // End of list reached condition: if the size of comments isn't at the pagination limit
        // then the adapter does not add the loading item to the list
        adapter.paginateDataSet(comments.size(), PAGINATION_LIMIT, R.layout.pagination_list_item);
        showContentView();
    }

    @Override
    public void onGetCommentsFailure(Throwable throwable) {
        // Being offline shows the error view; any other failure falls back to the content view
        // with whatever rows are already loaded.
        if (!NetworkConnection.isConnected(getContext())) {
            showErrorView();
        } else {
            showContentView();
        }
    }
}
