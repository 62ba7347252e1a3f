/*
 * Edits the signed-in user's profile: nickname, sex, education, work experience and avatar.
 * initData fills the bound views from Intent extras, then the sex dialog and the wheel picker
 * change the on-screen text and the education and experience ID fields. Saving turns the sex text
 * into a code and passes the name, sex code and both IDs to SaveUserInfoPresenter. The avatar goes
 * from a permission check to the camera or gallery, then to a crop written to a fixed file, then
 * is decoded, shrunk, Base64-encoded and uploaded through the presenter. The back button, the back
 * key and a successful save each set result 1000 and finish.
 */
package com.zalronix.zybuilder.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.callback.ResultCallback;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.UserInfoSaveContract;
import com.zalronix.zybuilder.customview.BottomListDialog;
import com.zalronix.zybuilder.customview.CircleTransform;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.httpbean.other.SettingBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.MultipartBuilder;
import com.zalronix.zybuilder.presenter.SaveUserInfoPresenter;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.FileUtils;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.IntentHelper;
import com.zalronix.zybuilder.utils.PrefsUtil;
import com.zalronix.zybuilder.utils.ToastUtils;
import com.zalronix.zybuilder.utils.UriUtils;

import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports back through the UserInfoSaveView callbacks showSaveUserInfo and
 * showUploadAvatar.
 */
public class ZYPersonalDataActivity extends BaseActivity implements UserInfoSaveContract.UserInfoSaveView {
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.activity_personal_head)
    ImageView activityPersonalHead;
    @BindView(R.id.activity_personal_name)
    EditText activityPersonalName;
    @BindView(R.id.activity_personal_sex)
    TextView activityPersonalSex;
    @BindView(R.id.activity_personal_education)
    TextView activityPersonalEducation;
    @BindView(R.id.activity_personal_life)
    TextView activityPersonalLife;

    /**
     * Set by takePhoto to the Uri of the camera's output file and read when the camera result
     * arrives, so it must outlive the trip to the camera app.
     */
    private Uri cropSourceUri;
    /**
     * Assigned in the gallery and camera result branches just before cropping, then read in the
     * crop branch to decode the cropped image.
     */
    private Uri cropOutputUri;
    /**
     * Every crop writes to this one file under the external storage root, and uploads delete the
     * same path afterwards.
     */
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Full path of the photo the camera writes, rebuilt with a millisecond timestamp on each
     * takePhoto call.
     */
    private String picturePath;
    private InputMethodManager inputMethodManager;
    /**
     * The three request codes route onActivityResult: gallery pick, camera capture, then crop.
     */
    private static final int REQUEST_CODE_GALLERY = 160;
    private static final int REQUEST_CODE_CAMERA = 161;
    private static final int REQUEST_CODE_CROP = 162;
    private static final int REQUEST_PERMISSION_CAMERA = 3;
    private static final int REQUEST_PERMISSION_STORAGE = 4;
    /**
     * Created in initPersonalData, so no save or upload can run before initData.
     */
    private SaveUserInfoPresenter presenter;
    /**
     * Both option lists are built once in initSettingData and copied into pickerOptions each time
     * the picker opens.
     */
    private ArrayList<SettingBean> educationList;
    private ArrayList<SettingBean> lifeList;
    /**
     * Raw values of the Intent extras, used only to fill the views on open.
     */
    private String headImageUrl;
    private String nickName;
    private String education;
    private String sex;
    private String work;
    // 职业ID----工作经验
    private String lifeSelectId = "0";
    // 学历ID
    private String educationSelectId = "0";
    /**
     * Set only in saveUserInfo, right before it is sent.
     */
    private String sexCode;
    private BottomListDialog settingDialog;
    /**
     * Reports with type 2 for work experience and type 1 for education, which differs from
     * showOptionsPicker, where 1 means work experience.
     */
    private ResultCallback settingListener;

    /**
     * 弹出学历,工作经验选择控件
     */
    private void showOptionsPicker(final int type) {
        // Builds a new picker each call and reads pickerOptions only when a selection arrives, so
        // callers must fill that list first. Type 1 writes the work-experience view and ID, and
        // any other type writes education. For example, with the education list loaded, choosing
        // index 3 shows "本科" and sets educationSelectId to "4".
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    //工作经验选择了
                    activityPersonalLife.setText(pickerOptions.get(options1).getName());
                    // The ID, not the shown text, is what saveUserInfo sends.
                    lifeSelectId = pickerOptions.get(options1).getId();
                } else {
                    //学历选择了
                    activityPersonalEducation.setText(pickerOptions.get(options1).getName());
                    educationSelectId = pickerOptions.get(options1).getId();
                }
            }
        })

                .setTitleText("")
                .setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_finish and tv_cancel, or the listener
                        // calls below would hit null views.
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 确定
                                pickerView.returnData();
                                // returnData above hands the current wheel position to
                                // onOptionsSelect, so dismissing comes second. Cancel only
                                // dismisses and leaves the text and ID unchanged.
                                pickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 取消
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setSelectOptions(0, 0, 0)
                .setLineSpacingMultiplier(1.5f)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#EC5A29"))
                .setContentTextSize(20)
                .build();

        // Shows the same list object the selection callback indexes into, so positions line up
        // with pickerOptions.
        pickerView.setPicker(pickerOptions);
        pickerView.show();
    }

    /**
     * Shared between onClick, which refills it, and the picker callback, which reads it by
     * position.
     */
    List<SettingBean> pickerOptions = new ArrayList<>();
    /**
     * Replaced on each showOptionsPicker call. The finish and cancel handlers use whichever picker
     * was built last.
     */
    com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    /**
     * Asks for the camera permission group at runtime. Once granted, and only while external
     * storage is mounted, it builds a file path, converts it to a Uri with UriUtils and launches
     * the camera with REQUEST_CODE_CAMERA.
     */
    private void takePhoto() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (isSdCardMounted()) {
                            String dirPicture = getPicDir();
                            // The timestamp keeps each capture under a distinct name, for example
                            // 1700000000000photo.jpg.
                            String fileName = System.currentTimeMillis() + "photo.jpg";
                            picturePath = dirPicture + fileName;
                            // 设置截取图片的URI
                            cropSourceUri = UriUtils.getFileUri(ZYPersonalDataActivity.this, new File(picturePath));
                            IntentHelper.takePhoto(ZYPersonalDataActivity.this, cropSourceUri, REQUEST_CODE_CAMERA);
                        } else {
                            ToastUtils.showToast("设备没有SD卡！");
                        }
                    }
                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // True when the user has chosen not to be asked again. Only then is the settings
                // shortcut offered, and in every other denial a toast is shown instead.
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, data)) {
                    new AlertDialog.Builder(ZYPersonalDataActivity.this)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("请打开相机权限否则无法使用拍照功能")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the app's system settings page. The comeback action is
                                    // empty, so nothing is rechecked on return and the user must
                                    // tap again.
                                    com.yanzhenjie.permission.AndPermission.with(ZYPersonalDataActivity.this)
                                            .runtime()
                                            .setting().onComeback(new Setting.Action() {
                                        @Override
                                        public void onAction() {
                                        }
                                    }).start();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtils.showToast("没有读写相册权限,无法获取修改头像功能");
                }
            }
        }).start();
    }

    /**
     * 更改头像
     */
    private void showHeadPickerDialog() {
        /**
         * 动态权限检测,方便点击时给出提示
         */
        com.yanzhenjie.permission.AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Shows the choices only after the storage permissions are granted. The
                        // same layout is reused by the sex picker in onClick, which is why the ids
                        // here are man and woman.
                        NiceDialogBuilder.init()
                                .setLayoutId(R.layout.dialog_setting_get_head_picture)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                                        holder.getView(R.id.man).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // takePhoto runs its own camera permission request
                                                // on top of the storage check already passed.
                                                takePhoto();
                                                dialog.dismissDialog();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The gallery result returns under
                                                // REQUEST_CODE_GALLERY and goes on to the crop step.
                                                IntentHelper.pickImage(ZYPersonalDataActivity.this, REQUEST_CODE_GALLERY);
                                                dialog.dismissDialog();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismissDialog();
                                            }
                                        });
                                    }
                                })
                                .setOutCancel(true)
                                .setGravity(Gravity.BOTTOM)
                                .show(getSupportFragmentManager());
                    }
                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // Same never-ask-again handling as takePhoto, but for the storage permissions.
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, data)) {
                    new AlertDialog.Builder(ZYPersonalDataActivity.this)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("请打开读写相册权限否则无法使用头像功能")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    com.yanzhenjie.permission.AndPermission.with(ZYPersonalDataActivity.this)
                                            .runtime()
                                            .setting().onComeback(new Setting.Action() {
                                        @Override
                                        public void onAction() {
                                        }
                                    }).start();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtils.showToast("没有读写相册权限,无法获取修改头像功能");
                }
            }
        }).start();
    }

    /**
     * 得到项目图片访问路径
     *
     * @return
     */
    private String getPicDir() {
        // File.mkdirs returns false both on failure and when the directory already exists. In that
        // case createNewFile runs, and for a path that already exists it creates nothing and
        // returns false.
        String dir = Environment.getExternalStorageDirectory() + "/" + getPackageName();
        File ff = new File(dir);
        if (!ff.mkdirs()) {
            try {
                ff.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Builds the same base path again with "/pic" added, and the second block handles it the
        // same way.
        String picturePath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/" + "pic";
        File tempFile = new File(picturePath);
        if (!tempFile.mkdirs()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return picturePath;
    }

    /**
     * 判断SD卡是否正确挂在
     *
     * @return
     */
    public static boolean isSdCardMounted() {
        // Compares against MEDIA_MOUNTED only, so a read-only mount counts as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * bitmap转base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or when any exception occurs during encoding. Otherwise
        // it compresses to JPEG at quality 100, and Base64.DEFAULT wraps the output with line
        // breaks.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the full JPEG bytes.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
        } finally {
            try {
                // Closing again in finally is harmless, because closing this stream type does
                // nothing.
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * The IDs run "1" to "5" in display order, so the list index plus one equals the ID.
     */
    private void initSettingData() {
        educationList = new ArrayList<>();
        lifeList = new ArrayList<>();
        educationList.add(new SettingBean("高中", "1"));
        educationList.add(new SettingBean("中专", "2"));
        educationList.add(new SettingBean("大专", "3"));
        educationList.add(new SettingBean("本科", "4"));
        educationList.add(new SettingBean("硕士", "5"));
        lifeList.add(new SettingBean("1-2年", "1"));
        lifeList.add(new SettingBean("3-4年", "2"));
        lifeList.add(new SettingBean("5-6年", "3"));
        lifeList.add(new SettingBean("7-10年", "4"));
        lifeList.add(new SettingBean("10年以上", "5"));
        settingListener = new ResultCallback() {
            @Override
            public void notifyResult(String name, String id, int type) {
                // Any type other than 1 or 2 changes nothing but still dismisses settingDialog.
                if (type == 2) {
                    activityPersonalLife.setText(name);
                    lifeSelectId = id;
                } else if (type == 1) {
                    activityPersonalEducation.setText(name);
                    educationSelectId = id;
                }
                settingDialog.dismiss();
            }
        };
    }

    /**
     * 初始化布局和数据
     */

    private void initPersonalData() {
        // Passes this activity to the application object's addActivity.
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleRightContentTv.setText("个人信息");
        // Must come before any click can reach saveUserInfo or the avatar upload.
        presenter = new SaveUserInfoPresenter(this);
        /**
         * 获取各个Activity传值
         */
        headImageUrl = getIntent().getStringExtra("headImageUrl");
        nickName = getIntent().getStringExtra("nickName");
        work = getIntent().getStringExtra("work");
        education = getIntent().getStringExtra("education");
        sex = getIntent().getStringExtra("sex");
        // These overwrite the "0" defaults. getStringExtra returns null when the caller did not
        // pass the key.
        educationSelectId = getIntent().getStringExtra("EducationSelectId");
        lifeSelectId = getIntent().getStringExtra("LifeSelectId");

        // With no nickname, the name field falls back to the value stored under "Mobile", or an
        // empty string.
        if (CommonUtils2.isStringNotEmpty(nickName)) {
            activityPersonalName.setText(nickName);
        } else {
            String mobile = (String) PrefsUtil.get(activity, "Mobile", "");
            activityPersonalName.setText(mobile);
        }

        if (CommonUtils2.isStringNotEmpty(education)) {
            activityPersonalEducation.setText(education);
        }
        if (CommonUtils2.isStringNotEmpty(sex)) {
            activityPersonalSex.setText(sex);
        }
        if (CommonUtils2.isStringNotEmpty(work)) {
            activityPersonalLife.setText(work);
        }

        // Kept for the name field's click handler. dispatchTouchEvent fetches its own instance.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // This first load uses no CircleTransform, while the loads after an upload do, so the head
        // is drawn square until a new one is uploaded.
        if (!TextUtils.isEmpty(headImageUrl)) {
            Picasso.with(activity).load(ImageHelper.buildImageUrl(headImageUrl)).placeholder(R.drawable.ic_head_default)
                    .error(R.drawable.ic_head_default).fit().centerCrop().into(activityPersonalHead);
        }

        // Runs last, since the lists matter only when a picker opens.
        initSettingData();
    }

    /**
     * Uploads a Base64 avatar straight through Retrofit rather than the presenter. The auth data
     * is packed as JSON into the "req" part, alongside the method name, version "3", a millisecond
     * timestamp and the image in "UImg".
     */
    private void uploadHeadImage(final String base64Image) {
        JsonParams tokenReq = new JsonParams();
        tokenReq.addString("UserGroupId", UserPrefs.getUserGroupId());
        tokenReq.addString("UserAuthKey", UserPrefs.getAuthKey());
        tokenReq.addInt("AppId", 9);
        String req = tokenReq.toJsonString(tokenReq);
        Map<String, RequestBody> params = MultipartBuilder.getInstance().addPart("method", "JianZaoApi.UserInfoApi.SaveUserHeadImage")
                .addPart("v", "3").addPart("timestamp", String.valueOf(System.currentTimeMillis())).addPart("UImg", base64Image)
                .addPart("req", req).getParts();
        ApiFactory.createRetrofitForUrl("https://api.appserver.example/api/")
                .create(ApiService2.class)
                .uploadImageForm(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<ZYSaveImageBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(ZYSaveImageBean zySaveUserInfo) {
                        // Result is compared as the string "true". Any other value is ignored with
                        // no message.
                        if (zySaveUserInfo.getResult().equals("true")) {
                            // Guards against the bound view being gone before the response
                            // arrives.
                            if (activityPersonalHead != null) {
                                Picasso.with(activity)
                                        .load(ImageHelper.buildImageUrl(zySaveUserInfo.getData().getHeadImageUrl()))
                                        .fit().centerCrop().transform(new CircleTransform()).into(activityPersonalHead);
                            }
                            // 删除临时图片文件
                            FileUtils.deleteFiles(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
                            // Deletes the same path as cropPhotoFile and a photo.jpg in the
                            // storage root. The timestamped camera file under the package
                            // directory is left in place.
                            FileUtils.deleteFiles(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
                            Toast.makeText(getBaseContext(), "上传头像成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error gets the same toast, and the type checks below do not change
                        // what happens.
                        Toast.makeText(getBaseContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException httpException = (retrofit2.HttpException) e;
                            httpException.code();
                        } else if (e instanceof ConnectException) {

                        } else if (e instanceof SocketTimeoutException) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存信息
     */
    private void saveUserInfo() {
        // "男" maps to "0" and "女" maps to "1". Anything else, including empty text before a choice
        // is made, maps to "2".
        if (activityPersonalSex.getText().toString().trim().equals("男")) {
            sexCode = "0";
        } else if (activityPersonalSex.getText().toString().trim().equals("女")) {
            sexCode = "1";
        } else {
            sexCode = "2";
        }
        // The IDs go out as they stand: either the extras passed in, or the last picker choice.
        presenter.requestSaveUserInfo(activityPersonalName.getText().toString().trim(), educationSelectId, sexCode, lifeSelectId);
    }

    @Override
    public void showSaveUserInfo(ZYSaveUserInfo zySaveUserInfo) {
        // Uses result 1000 with an empty Intent, the same as the back paths, then shows the
        // server's errMsg as the message.
        Intent intent1 = new Intent();
        setResult(1000, intent1);
        finish();
        Toast.makeText(activity, zySaveUserInfo.getErrMsg(), Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.activity_personal_head_ll, R.id.activity_personal_name,
            R.id.activity_personal_sex_ll, R.id.activity_personal_education_ll,
            R.id.activity_personal_life_ll, R.id.top_title_right_back,
            R.id.top_title_right_save, 2131296425})
    public void onClick(View view) {
        // Each case handles one bound id. Other ids fall through without any action.
        switch (view.getId()) {
            case R.id.top_title_right_back:
                Intent intent = new Intent();
                // Result 1000 matches the save and back-key paths, so the caller sees one result
                // code for every exit.
                setResult(1000, intent);
                finish();
                break;
            case R.id.top_title_right_save:
                saveUserInfo();
                break;
            case R.id.activity_personal_head_ll:
                showHeadPickerDialog();
                break;
            case R.id.activity_personal_name:
                // The field is made focusable before requestFocus, so the keyboard can attach to
                // it.
                activityPersonalName.setFocusable(true);
                activityPersonalName.setFocusableInTouchMode(true);
                activityPersonalName.requestFocus();
                activityPersonalName.findFocus();
                inputMethodManager.showSoftInput(activityPersonalName, 2);
                break;
// 性别
            case R.id.activity_personal_sex_ll:
                // Reuses the avatar dialog layout with its two rows relabelled. Only the on-screen
                // text changes here, and saveUserInfo maps it to a code later.
                NiceDialogBuilder.init()
                        .setLayoutId(R.layout.dialog_setting_get_head_picture)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                                TextView man = (TextView) holder.getView(R.id.man);
                                TextView woman = (TextView) holder.getView(R.id.woman);
                                man.setText("男");
                                woman.setText("女");
                                man.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activityPersonalSex.setText("男");
                                        dialog.dismissDialog();
                                    }
                                });
                                holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activityPersonalSex.setText("女");
                                        dialog.dismissDialog();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismissDialog();
                                    }
                                });
                            }
                        })
                        .setOutCancel(true)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
                break;
//            学历
            case R.id.activity_personal_education_ll:
                // Clearing before refilling keeps the picker from mixing the education and
                // experience lists.
                pickerOptions.clear();
                pickerOptions.addAll(educationList);

                // Type 0 sends the choice to the education view and educationSelectId.
                showOptionsPicker(0);
                break;
//            工作经验
            case R.id.activity_personal_life_ll:
                pickerOptions.clear();
                pickerOptions.addAll(lifeList);

                // Type 1 sends the choice to the work-experience view and lifeSelectId.
                showOptionsPicker(1);
                break;
        }
    }

    /**
     * All setup runs here after the views are bound, because initPersonalData() writes to the bound
     * views.
     */
    @Override
    public void initData() {
        initPersonalData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch-down anywhere on screen, then passes the event on
        // unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activityPersonalName.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick, capture or crop is ignored, so nothing is
        // uploaded.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY: // 读取打开系统相册
                    if (isSdCardMounted()) {
                        cropOutputUri = Uri.fromFile(cropPhotoFile);
                        // Turns the gallery content Uri into a file path, so on Android 7.0 and
                        // later it can be wrapped as a FileProvider Uri.
                        Uri uri = Uri.parse(IntentHelper.getPathFromUri(this, data.getData()));
                        // file url to content url
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 如果是7.0手机以上，要通过FileProvider将File转化为Uri
                            uri = FileProvider.getUriForFile(this,
                                    "com.zalronix.zybuilder.provider.personal", new File(uri.getPath()));
                        }

                        // The crop result lands in cropPhotoFile and returns under
                        // REQUEST_CODE_CROP.
                        IntentHelper.cropImage(this, uri, cropOutputUri, 1, 1, 480, 480, REQUEST_CODE_CROP);
                    } else {
                        Toast.makeText(getBaseContext(), "设备没有SD卡！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case REQUEST_CODE_CAMERA: // 读取系统相机拍摄照片url
                    // 设置截取的图片URI
                    cropOutputUri = Uri.fromFile(cropPhotoFile);
                    // The camera wrote to cropSourceUri, so the returned Intent is not read.
                    IntentHelper.cropImage(this, cropSourceUri, cropOutputUri, 1, 1, 480, 480, REQUEST_CODE_CROP);
                    break;
                case REQUEST_CODE_CROP: // 裁剪完成
                    // 读取图片
                    Bitmap head = IntentHelper.decodeBitmap(cropOutputUri, this);
                    if (head != null) {
                        // 设置到ImageView中
                        activityPersonalHead.setImageBitmap(head);
                        // 把bitmap转成为base64编码
                        Bitmap mBitmap = IntentHelper.compressBitmap(head, 160, 160);
                        // bitmapToBase64 can return null on failure, and that value is passed on
                        // as is.
                        presenter.requestUploadAvatar(bitmapToBase64(mBitmap));
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled on key-up and returns false after finishing, so the back key leaves with result
        // 1000 like the other exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(1000, intent);
            finish();
            return false;
        }

        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void showUploadAvatar(ZYSaveImageBean zySaveImageBean) {
        // Reloads the head only for a non-empty URL, but the temporary files are deleted and the
        // success toast is shown in every case.
        if (zySaveImageBean.getData().getHeadImageUrl() != null
                && !zySaveImageBean.getData().getHeadImageUrl().equals("")) {
            Picasso.with(activity)
                    .load(ImageHelper.buildImageUrl(zySaveImageBean.getData().getHeadImageUrl()))
                    .fit().centerCrop().transform(new CircleTransform()).into(activityPersonalHead);
        }
        // 删除临时图片文件
        FileUtils.deleteFiles(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
        FileUtils.deleteFiles(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
        Toast.makeText(getBaseContext(), "上传头像成功", Toast.LENGTH_SHORT).show();
    }
}
