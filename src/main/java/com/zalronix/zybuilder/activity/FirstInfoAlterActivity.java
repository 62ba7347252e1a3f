/*
 * Screen where a user enters a name, education level, years of work and gender, and can set an
 * avatar, before going on to MainActivity. Arrow buttons cycle two index fields through fixed
 * label arrays, and the radio group sets the gender index. The commit button passes all of these
 * to SaveUserInfoPresenter, whose success callback opens MainActivity. The avatar flow first asks
 * for a runtime permission, then launches the camera or an image picker. That result feeds a crop
 * request whose output is decoded, shown, Base64-encoded and uploaded through the same presenter.
 */
package com.zalronix.zybuilder.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.contract.UserInfoSaveContract;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.presenter.SaveUserInfoPresenter;
import com.zalronix.zybuilder.utils.BitmapBase64Utils;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.IntentHelper;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.utils.UriUtils;

import java.io.File;
import java.util.List;

public class FirstInfoAlterActivity extends BaseActivity implements UserInfoSaveContract.UserInfoSaveView, RadioGroup.OnCheckedChangeListener {
    /**
     * Gallery pick, camera capture and crop use 160, 161 and 162. onActivityResult tells the three
     * results apart only by these values.
     */
    private static final int REQUEST_PICK_IMAGE = 160;
    private static final int REQUEST_CAMERA = REQUEST_PICK_IMAGE + 1;
    private static final int REQUEST_CROP = REQUEST_PICK_IMAGE + 2;
    @BindView(R.id.activity_personal_head)
    ImageView activityPersonalHead;
    @BindView(R.id.person_Choice)
    TextView personChoiceView;
    @BindView(R.id.personal_life_text)
    TextView personalLifeTextView;
    @BindView(R.id.personal_radio)
    RadioGroup personalRadioGroup;
    @BindView(R.id.activity_personal_name)
    EditText editText;
    /**
     * Created in initData. Both the commit button and the crop result call it, so neither path may
     * run before initData has run.
     */
    private SaveUserInfoPresenter presenter;
    /**
     * 文化程度
     */
    private String[] degreeNames = {"高中", "中专", "大专", "本科", "硕士"};
    /**
     * 工作年限
     */
    private String[] workYearNames = {"1-2年", "3-4年", "5-6年", "7-9年", "10年以上"};
    /**
     * Camera output target: openCamera gives the camera app a Uri for this file, and the
     * REQUEST_CAMERA result reads it back through photoUri to start cropping.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop destination shared by both avatar paths; the REQUEST_CROP result decodes the bitmap
     * from the Uri of this file.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * Set in openCamera just before the capture starts and read when REQUEST_CAMERA returns, so
     * this field links the two steps. cropUri works the same way between starting a crop and
     * handling its result.
     */
    private Uri photoUri;
    //裁剪后的Uri
    private Uri cropUri;
    /**
     * 文化程度index
     */
    private int degreeIndex = 0;
    /**
     * 工作年限Index
     */
    private int workYearIndex = 0;
    /**
     * 性别
     */
    private int genderIndex = 2;


    /**
     * Asks for the camera permission group. On a grant it checks external storage, builds a Uri
     * for photoFile and starts the capture with REQUEST_CAMERA, whose result arrives in
     * onActivityResult. On a denial it separates a permanent denial, which gets a dialog leading
     * to the permission settings, from an ordinary one, which only shows a toast.
     */
    private void openCamera() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // photoFile lives on external storage, so the capture only starts when
                        // that storage is mounted.
                        if (isSdCardMounted()) {
                            photoUri = UriUtils.getUriForFile(FirstInfoAlterActivity.this, photoFile);
                            IntentHelper.takePhoto(FirstInfoAlterActivity.this, photoUri, REQUEST_CAMERA);
                        } else {
                            ToastUtils.showToast("设备没有SD卡！");
                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // True when the user chose not to be asked again. A new runtime request
                        // would then show no system prompt, so the dialog sends the user to the
                        // settings screen instead.
                        if (AndPermission.hasAlwaysDeniedPermission(FirstInfoAlterActivity.this, permissions)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(FirstInfoAlterActivity.this);
                            dialog.setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("请打开相机权限否则无法使用拍照功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the permission settings screen. The comeback
                                            // callback is empty, so nothing is retried when the
                                            // user returns, and the avatar button must be tapped
                                            // again.
                                            AndPermission.with(FirstInfoAlterActivity.this)
                                                    .runtime()
                                                    .setting()
                                                    .onComeback(new Setting.Action() {
                                                        @Override
                                                        public void onAction() {
                                                        }
                                                    })
                                                    .start();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            ToastUtils.showToast("没有读写相册权限,无法获取修改头像功能");
                        }
                    }
                }).start();
    }

    /**
     * 显示头像图片对话框
     */
    private void showHeadPicDialog() {
        // Gates the whole avatar flow on storage read permission. The bottom sheet with the
        // camera, gallery and cancel buttons appears only after a grant.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        NiceDialogBuilder.init()
                                .setLayoutId(R.layout.dialog_setting_get_head_picture)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                                        // The man button starts the camera path, which makes its
                                        // own camera permission request. The woman button opens
                                        // the image picker with REQUEST_PICK_IMAGE.
                                        holder.getView(R.id.man).setOnClickListener(
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        openCamera();
                                                        // The sheet closes as soon as the request starts.
                                                        // The capture or pick result comes back through
                                                        // onActivityResult, not through this dialog.
                                                        dialog.dismiss();
                                                    }
                                                }
                                        );
                                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentHelper.pickImage(FirstInfoAlterActivity.this, REQUEST_PICK_IMAGE);
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setShowBottom(true)
                                .setMargin(10)
                                .setHeight(80)
                                .show(getSupportFragmentManager());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Same split between permanent and ordinary denial as in openCamera, here
                        // for the storage permission.
                        if (AndPermission.hasAlwaysDeniedPermission(FirstInfoAlterActivity.this, permissions)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(FirstInfoAlterActivity.this);
                            dialog.setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("请打开读写相册权限否则无法使用头像功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(FirstInfoAlterActivity.this)
                                                    .runtime()
                                                    .setting()
                                                    .onComeback(new Setting.Action() {
                                                        @Override
                                                        public void onAction() {
                                                        }
                                                    })
                                                    .start();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            ToastUtils.showToast("没有读写相册权限,无法获取修改头像功能");
                        }
                    }
                })
                .start();
    }

    /**
     * 判断SD卡是否被挂载
     *
     * @return 是否挂载
     */
    public static boolean isSdCardMounted() {
        // Compares the state string with MEDIA_MOUNTED, so storage mounted read-only counts as not
        // mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * One handler for every clickable view wired up in FirstInfoAlterActivity_ViewBinding,
     * dispatched on the view id.
     */
    @OnClick({R.id.tvTop, R.id.tvCommit, R.id.top_title_back, R.id.activity_personal_head
            , R.id.personal_Life_you, R.id.personal_zuo, R.id.personal_you, R.id.personal_Life_zuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTop:
                // Skip path: goes straight to MainActivity with loginInvite set to 1 without
                // saving anything. showSaveUserInfo performs the same navigation after a
                // successful save.
                Intent intent1 = new Intent(activity, MainActivity.class);
                intent1.putExtra("loginInvite", 1);
                startActivity(intent1);
                finish();
                break;
            case R.id.activity_personal_head:
                //得到头像
                showHeadPicDialog();
                break;
            case R.id.personal_Life_you:
                // The work-year index wraps around the five labels. Stepping right from 4 gives 5,
                // which resets to 0, so the label goes from the last entry back to the first.
                workYearIndex++;
                if (workYearIndex > 4) {
                    workYearIndex = 0;
                }
                personalLifeTextView.setText(workYearNames[workYearIndex]);
                break;
            case R.id.personal_zuo:

                // Stepping left from 0 gives -1, which wraps to 4, the last of the five degree
                // labels. The bounds 0 and 4 must change together with the array length.
                degreeIndex--;
                if (degreeIndex < 0) {
                    degreeIndex = 4;
                }
                personChoiceView.setText(degreeNames[degreeIndex]);


                break;
            case R.id.personal_you:

                // Right arrow for degree; 4 plus one wraps back to 0.
                degreeIndex++;
                if (degreeIndex > 4) {
                    degreeIndex = 0;
                }
                personChoiceView.setText(degreeNames[degreeIndex]);
                break;
            case R.id.personal_Life_zuo:
                // Left arrow for work years; 0 minus one wraps to 4.
                workYearIndex--;
                if (workYearIndex < 0) {
                    workYearIndex = 4;
                }
                personalLifeTextView.setText(workYearNames[workYearIndex]);
                break;
            case R.id.tvCommit:
                // The name is trimmed before it is sent, so a name made only of spaces becomes an
                // empty string.
                String trim = editText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {

                }
                // Indexes are sent one-based: degreeIndex 0 is sent as "1" and 4 as "5", and work
                // years the same way. Gender is sent as is: 0 or 1 from the radio group, or 2 if
                // no button was ever checked. A successful save arrives in showSaveUserInfo.
                presenter.requestSaveUserInfo(trim
                        , String.valueOf(degreeIndex + 1)
                        , String.valueOf(genderIndex)
                        , String.valueOf(workYearIndex+1));
                break;
            case R.id.top_title_back:
                // Back only closes this screen; nothing is saved.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the binding class looks up; every bound id must exist in it.
        return R.layout.activity_first_info_alter;
    }


    @Override
    public void initData() {
        // Registers this activity with the application object and creates the presenter before any
        // click can reach it. The radio listener is attached here so that gender changes update
        // genderIndex.
        ZYApplicationLike.getInstance().addActivity(this);
        presenter = new SaveUserInfoPresenter(this);
        personalRadioGroup.setOnCheckedChangeListener(this);
        // Pre-fills the name field from the stored Mobile preference, with an empty string as the
        // default. The field is set only when that value is non-empty.
        String mobile = (String) PrefsUtil.get(activity, "Mobile", "");
        if (CommonUtils2.isStringNotEmpty(mobile)) {
            editText.setText(mobile);
        }

    }

    @Override
    public void onDataLoadedWithTag(Object data, Object totalCount) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, captures and crops all return here without starting the next
        // step, so the current avatar stays as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // A picked image is turned into a file path and then back into a Uri for the crop
                // request. The crop output always goes to cropFile.
                if (isSdCardMounted()) {
                    cropUri = Uri.fromFile(cropFile);
                    String path = IntentHelper.getPathFromUri(this, data.getData());
                    Uri srcUri = Uri.parse(path);
                    //裁剪图片参数
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File file = new File(srcUri.getPath());
                        srcUri = UriUtils.getUriForFile(this, file);
                    }
                    IntentHelper.cropImage(this, srcUri, cropUri, 1, 1, 480, 480, REQUEST_CROP);
                } else {
                    ToastUtils.showToast("设备没有SD卡！");
                }
                break;
            case REQUEST_CAMERA:
                // The camera wrote its photo to photoFile, so photoUri from openCamera is the crop
                // source. No storage check runs here because one ran before the capture.
                cropUri = Uri.fromFile(cropFile);
                IntentHelper.cropImage(this, photoUri, cropUri, 1, 1, 480, 480, REQUEST_CROP);
                break;
            case REQUEST_CROP:
                // Reads the cropped image back through the cropUri set when the crop began. A null
                // bitmap leaves both the avatar view and the server untouched.
                Bitmap bitmap = IntentHelper.decodeBitmap(cropUri, this);
                if (bitmap != null) {
                    activityPersonalHead.setImageBitmap(bitmap);
                    // The bitmap is sent as a Base64 string. The upload reply reaches
                    // showUploadAvatar, which does nothing, so the preview set above is the only
                    // visible result.
                    String data1 = BitmapBase64Utils.toBase64(bitmap);
                    presenter.requestUploadAvatar(data1);
                }
                break;
        }
    }

    @Override
    public void showUploadAvatar(ZYSaveImageBean data) {

    }

    @Override
    public void showSaveUserInfo(ZYSaveUserInfo data) {
        // Called by the presenter after a save succeeds. It opens MainActivity with loginInvite 1
        // and closes this screen, so back does not return here.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("loginInvite", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDataLoaded(Object errorMsg) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.personal_rabtnMan:
                genderIndex = 0;
                break;
            //RadioButton选择女性
            case R.id.personal_rabtnWomen:
                genderIndex = 1;
                break;
        }
    }


}
