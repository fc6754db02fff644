/*
 * Hosts a GL camera preview with a shutter button, a camera flip button, an aspect-ratio popup, an
 * options popup, a filter panel and an album picker, and sends each captured or picked image to
 * the image editor route as a uri string. Taps in the popups flip boolean flags and the ratio
 * index bili, and the shutter and preview tap handlers read those flags. With the timed option on,
 * timerTask starts a Timer whose ticks reach mHandler, which counts down on screen and then calls
 * startCamera. startCamera leads to takePicture, which applies mCurrentConfig, the filter chosen
 * in the filter panel or in setLvjing. onPause suspends a running countdown and releases the
 * camera, and onResume restarts the preview and the countdown.
 */
package com.example.module_lzq_xiangji.takephoto;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevel.moduleimageeditor.entity.FilterData;
import com.ixlevel.moduleimageeditor.widget.BaseActionView;
import com.ixlevel.moduleimageeditor.widget.filter.FilterActionView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_lzq_xiangji.R;
import com.example.module_lzq_xiangji.databinding.FragmentCamearsBinding;
import com.example.module_lzq_xiangji.utils.ImageUtil;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.zaltabex.lib_pictureselect.utils.QuickClickUtils;
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2;
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.wysaid.camera.CameraInstance;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraGLSurfaceView;

public class CamearsFragment extends BaseViewModelFragment2<BaseViewModel2, FragmentCamearsBinding> {

    private Camera mCamera;
    /**
     * Every initCamera variant sets this to true, and startCamera checks it to decide whether the
     * image loader and camera setup still have to run.
     */
    private boolean isCameraInit = false;
    /**
     * Only the rows of pop2 flip the four option flags below, and pop2 rereads them each time it
     * opens so its icons match. isDsps and isCpps steer the shutter and preview taps, isSgd sets
     * the flash mode and isFzx shows or hides the overlay image.
     */
    private boolean isFzx = false;
    private boolean isDsps = false;
    private boolean isSgd = false;
    private boolean isCpps = false;

    private Timer timer;
    /**
     * Seconds left to show in the countdown. It is reset to 5 only when a countdown finishes, so a
     * countdown suspended in onPause keeps the value it had left.
     */
    private int count = 5;
    /**
     * A value of -1 means no countdown is running. timerTask sets it to 0 and the handler sets it
     * back to -1 when the photo is taken. Both shutter paths and both lifecycle methods compare it
     * with -1.
     */
    private int counts = -1;
    /**
     * Index of the selected aspect ratio as set in pop: 0 is full screen, 1 is 9:16, 2 is 3:4 and
     * 3 is 1:1.
     */
    private int bili = 0;

    public static CamearsFragment newInstance(Bundle args) {
        return new CamearsFragment();
    }

    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected FragmentCamearsBinding createViewBinding() {
        return FragmentCamearsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    /**
     * Receives the ticks that timerTask's Timer posts from its own background thread. Routing them
     * through this handler moves the countdown text and the capture onto the thread whose looper
     * the no-argument Handler took when the fragment was built.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Trace: the timer first fires after 1 s, so the first five ticks show 5, 4, 3, 2 and
            // 1. The sixth tick, about 6 s after the press, finds count at 0 and takes the photo.
            if (msg.what == 1) {
                if (count > 0) {
                    binding.textTimer.setVisibility(View.VISIBLE);
                    binding.textTimer.setText(count + "");
                    count--;
                } else {
                    // Both counters are reset before startCamera so that the next press starts a
                    // fresh 5-second countdown.
                    counts = -1;
                    count = 5;
                    timer.cancel();
                    binding.textTimer.setVisibility(View.GONE);
                    startCamera();
                }
            }
        }
    };

    @Override
    protected void initView(View view) {
        //初始化相机信息
        initCamera();
        //翻转镜头
        binding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.myGLSurfaceView.switchCamera();
            }
        });
        //分辨率设置
        binding.iconcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        //拍照前功能设置
        binding.ivxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2();
            }
        });
        //拍摄
        binding.startCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止多次快速点击
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                // With the timed option on, presses during a countdown are ignored, because counts
                // is no longer -1.
                if (!isDsps) {
                    //未开启定时拍摄
                    startCamera();
                } else {
                    //开启定时拍摄
                    if (counts == -1) {
                        timerTask();
                    }
                }
            }
        });
        //返图剪辑
        binding.xiutu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the picker for exactly one photo. An empty result sends nothing to the
                // editor.
                PhotoSelectorBuilder.builder(requireActivity())
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                            @Override
                            public void onResult(List<SelectMediaEntity> result) {
                                if (!result.isEmpty()) {
                                    // The editor receives the picked item's uri as a string under
                                    // the key "uri", which is the same key takePicture uses.
                                    ARouter
                                            .getInstance()
                                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA")
                                            .withString("uri", result.get(0).getUri().toString())
                                            .navigation();
                                }
                            }
                        });
            }
        });
        //滤镜设置 fengge
        binding.fengge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new panel, and confirm or close removes it from the container
                // again.
                FilterActionView filterActionView = new FilterActionView(requireContext());

                // The panel takes the bottom bar's place until confirm or close swaps the two
                // back.
                binding.rlActionContainer.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.GONE);

                binding.rlActionContainer.addView(filterActionView);

                filterActionView.setFilterConfigCallBack(new FilterActionView.FilterConfigCallBack() {
                    @Override
                    public void onFilterConfigChange(FilterData filterData) {
                        // Each change goes to the live preview and is also stored in
                        // mCurrentConfig, which takePicture passes to the capture.
                        binding.myGLSurfaceView.setFilterWithConfig(filterData.getFilterConfig());
                        mCurrentConfig = filterData.getFilterConfig();
                    }
                });

                filterActionView.setActionCallBack(new BaseActionView.ActionCallBack() {
                    @Override
                    public void onConfirm() {
                        binding.rlActionContainer.setVisibility(View.GONE);
                        binding.llBottom.setVisibility(View.VISIBLE);

                        binding.rlActionContainer.removeView(filterActionView);
                    }

                    @Override
                    public void onClose() {
                        // Closing the panel clears the preview filter and mCurrentConfig, so
                        // takePicture applies no filter either. Confirming keeps both.
                        binding.myGLSurfaceView.setFilterWithConfig("");
                        mCurrentConfig = null;
                        binding.rlActionContainer.setVisibility(View.GONE);
                        binding.llBottom.setVisibility(View.VISIBLE);

                        binding.rlActionContainer.removeView(filterActionView);
                    }
                });
            }
        });
        //点击图片拍摄
        binding.myGLSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview taps shoot only when the touch-to-shoot option is on. Unlike the shutter
                // button, this path has no fast-click guard, but a running countdown still blocks
                // a second one.
                if (isCpps) {
                    if (isDsps) {
                        if (counts == -1) {
                            timerTask();
                        }
                    } else {
                        startCamera();
                    }
                }
            }
        });
    }

    /**
     * 全屏
     */
    private void initCamera() {
        // Applied when the view is first set up and when full screen is chosen in pop. It presets
        // the camera direction, asks for a 480x710 recording size and a 2048x2048 picture size,
        // and keeps the surface a media overlay rather than above the whole window.
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(480, 710);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        // switchCamera runs on every setup, the same call the flip button makes.
        binding.myGLSurfaceView.switchCamera();
        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                LogUtils.d("view onCreate");
            }
        });
        // Marks the camera as set up so that startCamera skips its own setup.
        isCameraInit = true;
    }

    /**
     * 9：16
     */
    private void initCamera916() {
        // Same steps as initCamera. Only the recording size changes, to 360x640, which is 9:16,
        // and the picture size stays 2048x2048.
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(360, 640);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();
        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                LogUtils.d("view onCreate");
            }
        });
        isCameraInit = true;
    }

    /**
     * 3：4
     */
    private void initCamera34() {
        // Same steps as initCamera, with a 360x480 recording size, which is 3:4.
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(360, 480);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();
        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                LogUtils.d("view onCreate");
            }
        });
        isCameraInit = true;
    }

    /**
     * 1:1
     */
    private void initCamera11() {
        // Same steps as initCamera, with a 360x360 recording size, which is 1:1.
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(360, 360);
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true);
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.switchCamera();
        binding.myGLSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                LogUtils.d("view onCreate");
            }
        });
        isCameraInit = true;
    }

    /**
     * 拍照前功能选项
     */
    private void pop2() {
        // A fresh view is inflated on each open, which is why the icons below are repainted from
        // the flags.
        final View view = View.inflate(requireActivity(), R.layout.camear_pop, null);
        // 创建一个PopuWidow对象
        PopupWindow mPopupWindow = new PopupWindow(view);
        //设置宽高
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 使其聚集 获取焦点 设置为true点击屏幕其它地方弹出框消失
        mPopupWindow.setFocusable(true);

        // layout1 is the root RelativeLayout, and its listener below dismisses the popup when it
        // is tapped.
        RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.btn_rela);
        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.linear_fzx);
        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.linear_dsps);
        LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.linear_sgd);
        LinearLayout layout5 = (LinearLayout) view.findViewById(R.id.linear_cpps);

        TextView text_fzx = (TextView) view.findViewById(R.id.text_fzx);
        TextView text_dsps = (TextView) view.findViewById(R.id.text_dsps);
        TextView text_sgd = (TextView) view.findViewById(R.id.text_sgd);
        TextView text_cpps = (TextView) view.findViewById(R.id.text_cpps);

        final ImageView img_fzx = (ImageView) view.findViewById(R.id.img_fzx);
        final ImageView img_dsps = (ImageView) view.findViewById(R.id.img_dsps);
        final ImageView img_sgd = (ImageView) view.findViewById(R.id.img_sgd);
        final ImageView img_cpps = (ImageView) view.findViewById(R.id.img_cpps);

        // A purple #D86BFF label with the _sel icon marks an enabled option, and a white label
        // with the _nor icon marks a disabled one. pop uses the same scheme.
        if (isFzx) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel);
            text_fzx.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isDsps) {
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel);
            text_dsps.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isSgd) {
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel);
            text_sgd.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (isCpps) {
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel);
            text_cpps.setTextColor(Color.parseColor("#D86BFF"));
        } else {
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        }

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // The overlay image on the preview is visible exactly while isFzx is true.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFzx) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel);
                    text_fzx.setTextColor(Color.parseColor("#D86BFF"));
                    isFzx = true;
                    binding.imageFzx.setVisibility(View.VISIBLE);
                } else {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
                    isFzx = false;
                    binding.imageFzx.setVisibility(View.GONE);
                }
            }
        });
        //定时拼摄
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here. The shutter and preview taps read it at the moment
                // of the press.
                if (!isDsps) {
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel);
                    text_dsps.setTextColor(Color.parseColor("#D86BFF"));
                    isDsps = true;
                } else {
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
                    isDsps = false;
                }
            }
        });
        //闪光灯
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSgd) {
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel);
                    text_sgd.setTextColor(Color.parseColor("#D86BFF"));
                    isSgd = true;
                    // switchFlash reads isSgd, so the flag has to be set before the call, as both
                    // branches do.
                    switchFlash();
                } else {
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
                    isSgd = false;
                    switchFlash();
                }
            }
        });
        //触屏拍摄
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here. The preview's click listener checks it on each tap.
                if (!isCpps) {
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel);
                    text_cpps.setTextColor(Color.parseColor("#D86BFF"));
                    isCpps = true;
                } else {
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    isCpps = false;
                }
            }
        });

        // 设置好参数之后再show
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 拍照前分辨率选项
     */
    private void pop() {
        // The ratio popup reuses the ids of the options popup. As their icons show, the four rows
        // of camera_pop are full screen, 9:16, 3:4 and 1:1, in that order.
        final View view = View.inflate(requireActivity(), R.layout.camera_pop, null);
        // 创建一个PopuWidow对象
        PopupWindow mPopupWindow = new PopupWindow(view);
        //设置宽度
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高度
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 使其聚集 获取焦点 设置为true点击屏幕其它地方弹出框消失
        mPopupWindow.setFocusable(true);

        RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.btn_rela);

        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.linear_fzx);
        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.linear_dsps);
        LinearLayout layout4 = (LinearLayout) view.findViewById(R.id.linear_sgd);
        LinearLayout layout5 = (LinearLayout) view.findViewById(R.id.linear_cpps);

        TextView text_fzx = (TextView) view.findViewById(R.id.text_fzx);
        TextView text_dsps = (TextView) view.findViewById(R.id.text_dsps);
        TextView text_sgd = (TextView) view.findViewById(R.id.text_sgd);
        TextView text_cpps = (TextView) view.findViewById(R.id.text_cpps);

        final ImageView img_fzx = (ImageView) view.findViewById(R.id.img_fzx);
        final ImageView img_dsps = (ImageView) view.findViewById(R.id.img_dsps);
        final ImageView img_sgd = (ImageView) view.findViewById(R.id.img_sgd);
        final ImageView img_cpps = (ImageView) view.findViewById(R.id.img_cpps);

        // Highlights the row that matches bili. Any value outside 0 to 2 falls through and
        // highlights 1:1.
        if (bili == 0) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel);
            text_fzx.setTextColor(Color.parseColor("#D86BFF"));
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (bili == 1) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel);
            text_dsps.setTextColor(Color.parseColor("#D86BFF"));
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (bili == 2) {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel);
            text_sgd.setTextColor(Color.parseColor("#D86BFF"));
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
            text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
            text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
            img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
            text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
            img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
            text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
            img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel);
            text_cpps.setTextColor(Color.parseColor("#D86BFF"));
        }

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        //全屏
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the ratio already in use does nothing, so the camera is reset only when
                // the ratio changes. bili is updated after the reset, and the other three rows
                // follow the same pattern.
                if (bili != 0) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel);
                    text_fzx.setTextColor(Color.parseColor("#D86BFF"));
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    initCamera();
                    bili = 0;
                }
            }
        });
        //9:16
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bili != 1) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel);
                    text_dsps.setTextColor(Color.parseColor("#D86BFF"));
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    initCamera916();
                    bili = 1;
                }
            }
        });
        //3：4
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bili != 2) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel);
                    text_sgd.setTextColor(Color.parseColor("#D86BFF"));
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor);
                    text_cpps.setTextColor(Color.parseColor("#FFFFFF"));
                    initCamera34();
                    bili = 2;
                }
            }
        });
        //1：1
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bili != 3) {
                    img_fzx.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor);
                    text_fzx.setTextColor(Color.parseColor("#FFFFFF"));
                    img_dsps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor);
                    text_dsps.setTextColor(Color.parseColor("#FFFFFF"));
                    img_sgd.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor);
                    text_sgd.setTextColor(Color.parseColor("#FFFFFF"));
                    img_cpps.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel);
                    text_cpps.setTextColor(Color.parseColor("#D86BFF"));
                    initCamera11();
                    bili = 3;
                }
            }
        });

        // 设置好参数之后再show
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * "torch" keeps the flash lit continuously and "off" turns it off, matching the flash mode
     * names of Camera.Parameters.
     */
    private void switchFlash() {
        if (isSgd) {
            binding.myGLSurfaceView.setFlashLightMode("torch");
        } else {
            binding.myGLSurfaceView.setFlashLightMode("off");
        }
    }

    private void startCamera() {
        // This branch runs only while no initCamera variant has run yet. It then registers the
        // asset loader with the native library and sets up the camera before the first shot.
        if (!isCameraInit) { //设置图片加载回调
            CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null); //初始化相机
            initCamera();
        }
        takePicture();
    }

    /**
     * 定时拼摄
     */
    private void timerTask() {
        // Set on the calling thread before scheduling, so a second press during the countdown
        // fails the counts == -1 check and no other Timer is started.
        counts = 0;
        // A new Timer is built each time because a cancelled java.util.Timer refuses any further
        // schedule call.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage(1);
                mHandler.sendMessage(message);
            }
        };
        // The first tick comes after 1 s and then one every 1 s, until the handler cancels the
        // timer on the tick that finds count at 0.
        timer.schedule(task, 1000, 1000);
    }

    private void takePicture() {
        binding.myGLSurfaceView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(final Bitmap bmp) {
                // A null bitmap means the capture failed, and the only result is a toast.
                if (bmp != null) {
                    String imagePath;
                    imagePath = ImageUtil.saveBitmap(bmp, requireActivity());
                    // The bitmap is recycled only after saveBitmap has written it, because a
                    // recycled bitmap's pixels can no longer be read.
                    bmp.recycle();
                    ARouter
                            .getInstance()
                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA")
                            .withString("uri", "" + Uri.parse("file://" + imagePath))
                            .navigation();
                } else {
                    ToastUtils.showShort("拍照失败!");
                }
            }
        }, null, mCurrentConfig, 1.0f, true);
    }

    /**
     * Filter config text shared by the preview and the capture. The filter panel and setLvjing
     * write it, and the panel's close sets it to null.
     */
    private String mCurrentConfig;
    /**
     * Important, load image Callback
     * You can choose to cache bitmap
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);
            AssetManager am = requireActivity().getAssets(); InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name); return null;
            }
            return BitmapFactory.decodeStream(is);
        }
        @Override public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // The bitmap is recycled as soon as the library reports it loaded, so nothing is
            // cached here.
            bmp.recycle();
        }
    };

    //滤镜选择
    int photoPosition;
    /**
     * Kept in a field so that the dialog is created once and reused on later calls.
     */
    private PhotoLjDialogFragment photoFragment;

    /**
     * Shows the filter dialog. A chosen filter is applied to the preview and stored in
     * mCurrentConfig, as with the filter panel, and its index is kept in photoPosition.
     */
    private void setLvjing() {
        if (photoFragment == null) {
            photoFragment = new PhotoLjDialogFragment();
        }
        // setData(0) and the listener are set again on every show, before the dialog is displayed.
        photoFragment.setData(0);
        photoFragment.setOnFilterListener(new PhotoLjDialogFragment.OnFilterListener() {
            @Override
            public void onFilter(int position, String filterConfig) {
                photoPosition = position;
                binding.myGLSurfaceView.setFilterWithConfig(filterConfig);
                mCurrentConfig = filterConfig;
            }
        });
        photoFragment.show(requireActivity().getSupportFragmentManager());
    }

    @Override
    public void onPause() {
        super.onPause();
        // A running countdown is suspended here and continued in onResume.
        if (counts != -1) {
            // Cancelling the Timer stops new ticks, and removeMessages drops any tick already
            // queued, so no capture fires while the fragment is paused.
            timer.cancel();
            mHandler.removeMessages(1);
        }
        // The camera is stopped first, then the GL view's resources are released and the view is
        // paused.
        CameraInstance.getInstance().stopCamera();
        LogUtils.d("activity onPause...");
        binding.myGLSurfaceView.release(null);
        binding.myGLSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.myGLSurfaceView.onResume();
        // Trace: if the fragment is paused with count at 3, the new Timer's first tick after 1 s
        // shows 3, and the photo is taken on the fourth tick. timerTask sets counts to 0 again,
        // which changes nothing since it is already not -1.
        if (counts != -1) {
            timerTask();
        }
    }


}
