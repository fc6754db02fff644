/*
 * Shows the photo named by the "path" intent extra and, when the photo area is tapped, sends it to
 * PiCupClient for a cutout, then shows and saves the returned image. handlePhoto posts KOUTU_START
 * so the handler shows a loading dialog. It then runs the request inside an RxJava Observable on
 * an io thread and takes the result on the main thread, where the Base64 image is decoded into
 * saveBitmap. The save button works only once canSave is set. savePhoto also needs a non-empty
 * imgBase64Str before a background thread writes saveBitmap to disk. The handler turns message
 * codes into dialog and toast updates on the main thread.
 */
package com.jalreto.lib_koutu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jalreto.lib_koutu.R;
import com.zaltabex.module_photo_handle.picup.KouTuPhotoResult;
import com.zaltabex.module_photo_handle.picup.PiCupClient;
import com.zaltabex.module_photo_handle.other.BitmapNewUtils;
import com.zaltabex.lib_pictureselect.utils.FileQUtils;
import com.blankj.utilcode.util.LogUtils;
import com.torvato.lib_base.utils.BaseUtils;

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

public class PhotoHandleActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PhotoHandleActivity";
    private ConstraintLayout constraintLayout;
    private ImageView image_back, image_man;
    private TextView tv_save;

    String handleType = "";

    private PromptDialog promptDialog;

    /**
     * Handler message codes for the cutout. The codes 0 and 1 stand for the save result.
     */
    private static final int KOUTU_START = 10010;
    private static final int KOUTU_SUCESS = 10011;
    private static final int KOUTU_FAILED = 10012;

    /**
     * The decoded cutout, written by onNext and read by the save thread.
     */
    private Bitmap saveBitmap;

    /**
     * Set true by both onNext and onError, so after any cutout outcome a save tap reaches
     * savePhoto, where the imgBase64Str check decides.
     */
    private boolean canSave;

    private String imgBase64Str;
    /**
     * Built without a Looper argument, so it binds to the main thread that creates the activity.
     * This lets the worker thread in saveBitmapToLocal hand UI work back to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.showShort(PhotoHandleActivity.this, "保存失败");
                    break;
                case 1:
                    ToastUtils.showShort(PhotoHandleActivity.this, "保存在手机相册！");
                    break;
                case KOUTU_START:
                    // promptDialog is created in initView, which runs before any tap can send this
                    // code.
                    promptDialog.showLoading("抠图中...");
                    break;
                case KOUTU_SUCESS:
                    promptDialog.dismiss();
                    ToastUtils.showShort(PhotoHandleActivity.this, "抠图成功！");
                    break;
                case KOUTU_FAILED:
                    promptDialog.dismiss();
                    ToastUtils.showShort(PhotoHandleActivity.this, "抠图失败！");
                    break;
            }

        }
    };
    String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_handle);
        // This path is both displayed by Glide and uploaded as the cutout source.
        photoPath = getIntent().getStringExtra("path");
        Log.d("lzq", "onCreate: " + photoPath);
        initView();
    }

    private void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        promptDialog = new PromptDialog(this);

        image_back = findViewById(R.id.back);
        image_back.setOnClickListener(this);
        tv_save = findViewById(R.id.save_btn);
        tv_save.setOnClickListener(this);
        image_man = findViewById(R.id.image);


        // The whole photo layout is the trigger, and each tap starts a new request.
        constraintLayout = findViewById(R.id.rl_photo_handle);
        constraintLayout.setOnClickListener(this);

        Glide.with(this)
                .load(new File(photoPath))
                .into(image_man);
    }

    private void handlePhoto() {
        // Sent before the request so the loading dialog appears at once. KOUTU_SUCESS or
        // KOUTU_FAILED dismisses it later.
        handler.sendEmptyMessage(KOUTU_START);
        Observable.create(new ObservableOnSubscribe<KouTuPhotoResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<KouTuPhotoResult> emitter) throws Exception {
                try {
                    // The result arrives through a callback, not a return value. The emitter
                    // forwards it only when the code is 0; otherwise the server message becomes
                    // the error.
                    PiCupClient.getInstance().postKoutuPhoto(photoPath, new PiCupClient.KoutuCallback() {

                        @Override
                        public void onResult(KouTuPhotoResult result) {
                            if (result.getCode() == 0) {
                                emitter.onNext(result);
                            } else {
                                emitter.onError(new Exception(result.getMsg()));
                                handler.sendEmptyMessage(KOUTU_FAILED);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            emitter.onError(new Exception(msg));
                            handler.sendEmptyMessage(KOUTU_FAILED);
                        }
                    });
                } catch (Exception e) {
                    // Catches only what the call throws directly. Failures reported later come
                    // through onFail.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KouTuPhotoResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull KouTuPhotoResult result) {
                        canSave = true;
                        handler.sendEmptyMessage(KOUTU_SUCESS);
                        // Kept so savePhoto can check that a result exists.
                        imgBase64Str = result.getData().getImageBase64();
                        System.out.println("imgBase64Str========" + imgBase64Str);
                        LogUtils.e("AAA", imgBase64Str);

                        // The same bitmap is shown here and later written out by
                        // saveBitmapToLocal.
                        saveBitmap = BitmapNewUtils.base64ToBitmap(imgBase64Str);
                        image_man.setImageBitmap(saveBitmap);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (e != null) {
                            ToastUtils.showShort(PhotoHandleActivity.this, "抠图失败！");
                        }
                        // After a failure, imgBase64Str is empty or still holds an earlier
                        // success. A later save therefore either shows "保存无效" or writes that
                        // earlier bitmap.
                        canSave = true;
                        handler.sendEmptyMessage(KOUTU_FAILED);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void savePhoto() {
        // isEmpty is true for both null and "".
        if (TextUtils.isEmpty(imgBase64Str)) {
            ToastUtils.showShort(PhotoHandleActivity.this, "保存无效");
            return;
        }

        //保存Bitmap到本地
        saveBitmapToLocal(saveBitmap);
    }

    //保存Bitmap到本地
    private void saveBitmapToLocal(Bitmap bitmap) {
        // Compression and disk I/O run off the main thread. This reads the field saveBitmap, the
        // same object savePhoto passes in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(FileQUtils.getPicturepath());
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // JPEG at quality 90 out of 100.
                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    // Closed here so the file is complete before the scan broadcast. The finally
                    // block matters only when an exception skips this line.
                    out.close();
                    // Code 1 makes the handler show the saved toast on the main thread.
                    handler.sendEmptyMessage(1);
                    // Asks the media scanner to index the new file so it shows up in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    PhotoHandleActivity.this.sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    // No handler message is sent on this path, so a failed save shows no toast.
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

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
            // canSave stays false until the first cutout request finishes, either way.
            if (canSave) {
                savePhoto();
            } else {
                Toast.makeText(this, "请先对图片进行处理！", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

}
