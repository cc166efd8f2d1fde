/*
 * Runs the name-and-photo step of the welcome flow. The user types a full name and may pick or
 * take a profile photo, and verify sends whatever changed to the API before moving the listener to
 * page 10. A chosen image arrives in onActivityResult, which reads its rotation and display name,
 * shows it, and hands it to preparePhotoForApi. That method copies the image to a file, resizes it
 * if the size check fails, and stores the upload in multipartBodyPart with isPhotoAdded set. The
 * nameUpdated and isPhotoAdded flags, set by the text watcher and by photo preparation, decide
 * which uploads verify starts.
 */
package com.obdatec.app.welcome;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obdatec.app.R;
import com.obdatec.app.api.predeprecation.APIService;
import com.obdatec.app.common.DeviceImageSelector;
import com.obdatec.app.utils.ImageRotationManager;
import com.obdatec.app.utils.ImageSizeManager;
import com.obdatec.app.utils.sExifManager;
import com.obdatec.app.views.ProfilePhotoView;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.user.UserResponse;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.helpers.Keyboard;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeNameFragment extends WelcomeFragment {

    /**
     * Fallback name used by setFileName when neither the provider nor the URI gives one.
     */
    private final static String DEFAULT_FILE_NAME = "file";

    private APIService myApiService;
    private DeviceImageSelector deviceImageSelector;
    /**
     * Upload part built by preparePhotoForApi; it stays null until a photo passes the size check,
     * either directly or after resizing.
     */
    private MultipartBody.Part multipartBodyPart;
    private String fileName;
    /**
     * Built by setEmail and put back on the subtitle by showCreateAccount(false).
     */
    private String defaultSubtitleValue;
    /**
     * Rotation read from the last accepted gallery result, 0 before any; savePhoto reuses it.
     */
    private int degrees;

    private ProgressBar createAccountProgressBar;

    private boolean isPhotoAdded;
    private boolean nameUpdated = false;
    /**
     * When true, launchRequestedService opens the camera once instead of the gallery.
     */
    private boolean launchCamera = false;
    private ProfilePhotoView profilePhoto;

    /**
     * The page number is stored under "arg1" in the arguments Bundle, which Android restores when
     * it recreates the fragment.
     */
    public static WelcomeNameFragment newInstance(int page) {
        WelcomeNameFragment fragment = new WelcomeNameFragment();
        Bundle args = new Bundle();
        args.putInt("arg1", page);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No upload part exists until a photo has been prepared.
        multipartBodyPart = null;

        myApiService = new APIService();

        Realm.getDefaultInstance();
        deviceImageSelector = new DeviceImageSelector(this);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_name, container, false);
    }

    @Override
    public void setProgressText(int curPage, int numPages) {
        super.setProgressText(curPage, numPages);
        // On the last page the next button is relabelled as log in.
        if (curPage == numPages) {
            nextButton.setText(getString(R.string.welcome_log_in));
        }
    }

    private void bindProfilePhoto() {
        profilePhoto = (ProfilePhotoView) getView().findViewById(R.id.name_fragment_profile_photo);
        // A tap opens a dialog offering camera or gallery; the keyboard is hidden before the
        // dialog is shown.
        profilePhoto.bind(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SelectPhotoDialogFragment fragment = SelectPhotoDialogFragment.newInstance();
                fragment.setListener(new SelectPhotoDialogFragment.OnOptionSelectListener() {
                    @Override
                    public void takeCameraPicture() {
                        launchCameraFromFragment();
                    }
                    @Override
                    public void selectGalleryPicture() {
                        deviceImageSelector.pickPhotoFromDevice();
                    }
                });

                Keyboard.hide(getActivity());
                fragment.show(getActivity().getSupportFragmentManager(), "photoSelect");
            }
        });
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createAccountProgressBar = (ProgressBar) view.findViewById(R.id.create_account_progress_bar);
        putProgressBarColorFilter(createAccountProgressBar);
        createAccountProgressBar.setVisibility(View.INVISIBLE);

        inputValue.addTextChangedListener(new TextWatcher() {
            // Starts at 0 and holds the length after the last change, so handleKeyAnimation gets
            // the new and the old length, e.g. 3 and 2 after a third letter is typed.
            int previousLength;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even one that clears the field, marks the name for upload in verify.
                nameUpdated = true;
                handleKeyAnimation(s.length(), previousLength);
                previousLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The IME next action with non-empty text runs verify and consumes the action; any
                // other case returns false so the keyboard's default handling goes on.
                boolean canContinue = getInputValueText().length() > 0;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (canContinue) {
                        verify();
                        return true;
                    }
                }
                return false;
            }
        });

        initValues();
        bindProfilePhoto();
        // The next button is enabled from the start, so verify can run from the button while the
        // name field is empty.
        setNextButtonEnabled(true);
    }

    private void initValues() {
        setInputKey(getString(R.string.hint_name));
        setInputValueHint(getString(R.string.hint_actual_name));
        setInputExplanation(getString(R.string.finish_up_your_profile));
        // Plain text with the CAP_WORDS flag, so each word starts with a capital.
        inputValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }

    /**
     * Sends the name as a multipart/form-data body. A successful response's data JSON is parsed as
     * a UserResponse and its user stored as the current user; an unsuccessful response is ignored,
     * and a network failure calls setNextPage(10).
     */
    public void createUsersFullName(String usersName) {
        myApiService.getApi()
                .updateUsersFullName(RequestBody.create(MediaType.parse("multipart/form-data"), usersName))
                .enqueue(new Callback<ModelResponse>() {
                    @Override
                    public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                        if (response.isSuccessful()) {
                            UserDefaultsController.setCurrentUser(new Gson()
                                    .fromJson(response.body().getData(), UserResponse.class).getUser());
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponse> call, Throwable t) {
                        listener.setNextPage(10);
                    }
                });
    }

    /**
     * Uploads the prepared image part with the same handling as createUsersFullName: a successful
     * response stores the parsed user, an unsuccessful one is ignored, and a failure calls
     * setNextPage(10).
     */
    public void createUsersProfilePic(MultipartBody.Part profilePhoto) {
        myApiService.getApi().updateUsersProfilePic(profilePhoto).enqueue(new Callback<ModelResponse>() {
            @Override
            public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {

                if (!response.isSuccessful()) return;
                UserDefaultsController.setCurrentUser(new Gson()
                        .fromJson(response.body().getData(), UserResponse.class).getUser());
            }

            @Override
            public void onFailure(Call<ModelResponse> call, Throwable t) {
                listener.setNextPage(10);
            }
        });
    }


    @Override
    public void verify() {

        // Both uploads are asynchronous and independent; the page moves on at once without waiting
        // for either result.
        if (nameUpdated) {
            createUsersFullName(getInputValueText());
        }

        if (isPhotoAdded)
            createUsersProfilePic(multipartBodyPart);

        listener.setNextPage(10);

        // Swaps the photo and input area for the spinner and the creating-account subtitle.
        showCreateAccount(true);
    }

    @Override
    public void setEmail(String email) {
        defaultSubtitleValue = getString(R.string.new_user_explain, email);
        inputSubtitle.setText(defaultSubtitleValue);
    }

    private void showCreateAccount(boolean show) {
        // getView is null before the view exists or after it is destroyed, so the method returns
        // before touching any views.
        if (getView() == null) {
            return;
        }

        View rootView = getView();
        rootView.findViewById(R.id.name_fragment_profile_photo).setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        rootView.findViewById(R.id.include3).setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        createAccountProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) {
            inputSubtitle.setText(getString(R.string.creating_account));
        } else {
            inputSubtitle.setText(defaultSubtitleValue);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // See if the user actually did anything
        if (data == null) {
            return;
        }

        // Only RESULT_OK with request code 2 is handled; any other result leaves the current photo
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri uri = data.getData();
            String imagePath = ImageRotationManager.getImagePath(getContext(), uri);
            // The rotation comes from the file's orientation and is applied both when showing the
            // photo and later in savePhoto.
            degrees = getRotation(imagePath);
            profilePhoto.loadImageFromFile(uri, degrees);
            setFileName(uri);
            sExifManager.getsExifManager().setOriginalExifFromPath(imagePath);
            setUpPhotoForAPI(uri);
        }
    }


    public void savePhoto() throws IOException {
        String localFileName = deviceImageSelector.addPictureToGalleryAndReturnPath();

        Uri currentUri = Uri.parse("file://"+localFileName);

        sExifManager.getsExifManager().setOriginalExifFromUri(currentUri);
        //Update the profile photo with the newly saved file
        profilePhoto.loadImageFromFile(currentUri, degrees);
        preparePhotoForApi(currentUri);
    }

    /** @return photo rotation in degrees.
     * @param imagePath - a string representing the path of a file.
     * */
    private int getRotation(String imagePath) {
        int orientation = ImageRotationManager.getOrientation(imagePath);
        return ImageRotationManager.getNecessaryImageRotation(orientation);
    }

    private void setFileName(Uri uri) {
        Cursor returnCursor = this.getContext().getContentResolver().query(uri, null, null, null, null);
        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            if (nameIndex > -1) fileName = returnCursor.getString(nameIndex);
            returnCursor.close();
        }
        if (fileName == null) fileName = uri.getLastPathSegment();
        if (fileName == null) fileName = DEFAULT_FILE_NAME;
    }

    /**
     * Wraps preparePhotoForApi so onActivityResult need not handle IOException; the exception is
     * only printed.
     */
    private void setUpPhotoForAPI( Uri uri) {
        try {
            preparePhotoForApi(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void preparePhotoForApi( Uri uri) throws IOException {

        if (uri == null) {
            return;
        }

        // An image that already passes the size check is copied without resizing.
        if (ImageSizeManager.checkImageSize(uri, getContext())) {

            File file;
            try {
                String[] parts = uri.toString().split("://");
                //This accounts for string parts that we don't want and only want content and file
                if (parts[0].equals("content") || parts[0].equals("file")) {
                    file = ImageSizeManager.createFileFromContentUri(uri, getContext());
                } else {
                    Uri newUri = Uri.parse("file://" + uri.getPath());
                    file = ImageSizeManager.createFileFromContentUri(newUri, getContext());
                }
            } catch (IOException activityException) {
                // A failed copy clears the shown image and leaves any earlier upload part in
                // place.
                profilePhoto.clearImage();
                return;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Sent as form field "image" under the copied file's name.
            multipartBodyPart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            isPhotoAdded = true;
            return;
        }

        // Otherwise the image is copied, resized and checked again; if resizing returns null or
        // the result is still too large, no part is built and isPhotoAdded keeps its earlier
        // value.
        File file = ImageSizeManager.createFileFromContentUri(uri, getContext());

        File resizedFile = ImageSizeManager.resizeImage(file, getContext());

        if (resizedFile != null && ImageSizeManager.checkImageSize(Uri.fromFile(resizedFile.getAbsoluteFile()), getContext())) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), resizedFile);
            multipartBodyPart = MultipartBody.Part.createFormData("image", resizedFile.getName(), requestBody);
            isPhotoAdded = true;
        }
    }

    public void launchRequestedService() {
        if (launchCamera) {
            // The flag is cleared before launching, so later calls open the gallery unless it is
            // set again.
            launchCamera = false;
            launchCameraFromFragment();
        } else {
            deviceImageSelector.pickPhotoFromDevice();
        }
    }

    public void launchCameraFromFragment() {
        try {
            deviceImageSelector.launchCamera();
        } catch (IOException e) {
            // A camera launch failure is shown as a short toast instead of being thrown.
            Toast.makeText(getContext(), R.string.camera_launch_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getWelcomeViewType() {
        return 4;
    }
}
