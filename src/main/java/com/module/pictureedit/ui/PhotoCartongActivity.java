package com.module.pictureedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.module.pictureedit.R;
import com.zaltabex.module_photo_handle.picup.KouTuPhotoResult;
import com.zaltabex.module_photo_handle.picup.PiCupClient;
import com.zaltabex.module_photo_handle.other.BitmapNewUtils;
import com.zaltabex.lib_pictureselect.utils.FileQUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Shows the photo passed in the "path" extra, sends it to PiCupClient for a cartoon face when the
 * photo area is tapped, and saves the returned image as a JPEG; made like PhotoClearActivity.
 */
public class PhotoCartongActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView image_back;
    private TextView tv_save;
    private ImageView image_man;
    private ConstraintLayout constraintLayout;
    private boolean canSave;
    String photoPath = "";
    private String imgBase64Str;

    private static final int CARTOON_START = 10010;
    private static final int CARTOON_SUCESS = 10011;
    private static final int CARTOON_FAILED = 10012;

    private PromptDialog promptDialog;

    private Bitmap saveBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_picture_edit_activity_cartong);
        photoPath = getIntent().getStringExtra("path");

        initView();
    }

    private void initView() {
        promptDialog = new PromptDialog(this);
        image_back = findViewById(R.id.back);
        image_back.setOnClickListener(this);
        tv_save = findViewById(R.id.save_btn);
        tv_save.setOnClickListener(this);
        image_man = findViewById(R.id.image);

        constraintLayout = findViewById(R.id.rl_photo_handle);
        constraintLayout.setOnClickListener(this);
        Glide.with(this).load(photoPath).into(image_man);
    }

    private void handlePhoto() {
        handler.sendEmptyMessage(CARTOON_START);
        Observable.create(new ObservableOnSubscribe<KouTuPhotoResult>() {
            @Override
            public void subscribe(ObservableEmitter<KouTuPhotoResult> emitter) throws Exception {
                try {
                    PiCupClient.getInstance().postCartoonPhoto(photoPath, new PiCupClient.KoutuCallback() {
                        @Override
                        public void onResult(KouTuPhotoResult kouTuPhotoResult) {
                            if (kouTuPhotoResult.getCode() == 0) {
                                emitter.onNext(kouTuPhotoResult);
                            } else {
                                emitter.onError(new Exception(kouTuPhotoResult.getMsg()));
                                handler.sendEmptyMessage(CARTOON_FAILED);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            emitter.onError(new Exception(message));
                            handler.sendEmptyMessage(CARTOON_FAILED);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<KouTuPhotoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KouTuPhotoResult kouTuPhotoResult) {
                canSave = true;
                handler.sendEmptyMessage(CARTOON_SUCESS);
                imgBase64Str = kouTuPhotoResult.getData().getImageBase64();
                LogUtils.e("AAA", imgBase64Str);
                saveBitmap = BitmapNewUtils.base64ToBitmap(imgBase64Str);
                image_man.setImageBitmap(saveBitmap);
            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    ToastUtils.showShort("卡通头像失败!");
                }
                canSave = true;
                handler.sendEmptyMessage(CARTOON_FAILED);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected void savePhoto() {
        if (TextUtils.isEmpty(imgBase64Str)) {
            ToastUtils.showShort("保存无效");
            return;
        }

        saveBitmapToLocal(saveBitmap);
    }

    private void saveBitmapToLocal(Bitmap bitmap) {
        new Thread(new Runnable() {

            @Override
            public void run() {

                String filepppp = FileQUtils.getPicturepath();
                FileOutputStream fileOutputStream = null;
                File file = new File(filepppp);
                try {
                    fileOutputStream = new FileOutputStream(file);

                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    handler.sendEmptyMessage(SAVEPHOTO);

                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filepppp)));
                    sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    private static final int SAVEPHOTO = 1;
    private static final int SAVEPHOTO_FAILED = 0;

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CARTOON_START:
                    promptDialog.showLoading("卡通头像中...");
                    break;
                case CARTOON_SUCESS:
                    promptDialog.dismiss();
                    ToastUtils.showShort("卡通头像成功！");
                    break;
                case CARTOON_FAILED:
                    promptDialog.dismiss();
                    ToastUtils.showShort("卡通头像失败！");
                    break;
                case SAVEPHOTO:
                    ToastUtils.showShort("保存在手机相册！");
                    break;
                case SAVEPHOTO_FAILED:
                    ToastUtils.showShort("保存失败");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_photo_handle) {
            handlePhoto();
        } else if (v.getId() == R.id.btn_reselect) {

        } else if (v.getId() == R.id.save_btn) {
            if (canSave) {
                savePhoto();
            } else {
                ToastUtils.showShort("请先对图片进行处理！");
            }
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }
}
