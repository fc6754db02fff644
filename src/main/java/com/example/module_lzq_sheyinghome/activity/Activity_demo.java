/*
 * Shows a fish-tank demo: icon views wander the screen in random straight-line moves, and touching
 * one makes it dart off screen and be replaced by a new one. Each ImageView in fishList has its
 * FishMovement at the same index in fishMovements, and every add or removal changes both lists
 * together. A Handler loop polls and starts a move for any fish that is neither moving nor
 * escaping. Each move's end action clears isMoving and picks the next target, so the loop's next
 * pass starts the fish again.
 */
package com.example.module_lzq_sheyinghome.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.module_lzq_sheyinghome.R;
import com.example.module_lzq_sheyinghome.databinding.ActiivtyDemoLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Activity_demo extends BaseMvvmActivity<ActiivtyDemoLayoutBinding, BaseViewModel> {

    // 常量定义
    private static final int FISH_COUNT = 5;           // 鱼的数量
    private static final int FISH_WIDTH = 80;          // 鱼的宽度（像素）
    private static final float MIN_SPEED = 0.5f;       // 最小速度系数
    private static final float MAX_SPEED = 1.0f;       // 最大速度系数
    /**
     * Not a cap on distance: it only scales move duration, so a move of exactly this many pixels
     * takes BASE_ANIMATION_DURATION times the speed factor.
     */
    private static final int MAX_MOVEMENT_RANGE = 500; // 最大移动范围（像素）
    private static final int BASE_ANIMATION_DURATION = 3000;  // 基础动画时长（毫秒）
    private static final int ESCAPE_DURATION = 800;    // 逃离动画时长（毫秒）
    private static final float ESCAPE_SPEED_MULTIPLIER = 2.5f; // 逃离速度倍数
    private static final int VIBRATION_DURATION = 30;  // 震动时长（毫秒）

    /**
     * Index-aligned with fishMovements; a fish's movement is looked up by its position here, so
     * both lists must be changed together.
     */
    private List<ImageView> fishList = new ArrayList<>();
    private List<FishMovement> fishMovements = new ArrayList<>();
    private Random random = new Random();
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    private Handler movementHandler = new Handler();

    // 移动数据类
    private class FishMovement {
        float targetX;
        float targetY;
        float speedFactor;
        /**
         * isMoving is true while a wander animation runs; isEscaping blocks both new wander moves
         * and repeated escape triggers.
         */
        boolean isMoving = false;
        boolean isEscaping = false;
    }

    @Override
    public int initLayout() {
        return R.layout.actiivty_demo_layout;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        // 初始化系统服务
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        createFishes();
        startContinuousMovement();
    }

    private void createFishes() {
        for (int i = 0; i < FISH_COUNT; i++) {
            addNewFish();
        }
    }

    private void addNewFish() {
        ImageView fish = new ImageView(this);
        fish.setImageResource(R.mipmap.ic_launcher_round);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FISH_WIDTH, FISH_WIDTH);
        fish.setLayoutParams(params);

        // 随机初始位置
        float startX = random.nextInt(getWindowWidth() - FISH_WIDTH);
        // The nextInt bounds keep the whole FISH_WIDTH-sized view on the display; a display no
        // larger than FISH_WIDTH makes nextInt throw IllegalArgumentException.
        float startY = random.nextInt(getWindowHeight() - FISH_WIDTH);
        fish.setX(startX);
        fish.setY(startY);

        fish.setOnTouchListener(this::onFishTouch);
        binding.container.addView(fish);
        fishList.add(fish);

        // 为鱼添加移动数据
        FishMovement movement = new FishMovement();
        // Uniform in [0.5, 1.0); it multiplies move duration, so a larger factor means a slower
        // fish.
        movement.speedFactor = MIN_SPEED + random.nextFloat() * (MAX_SPEED - MIN_SPEED);
        calculateNewTarget(movement, fish, true);
        fishMovements.add(movement);
    }

    private boolean onFishTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 添加震动反馈
            vibrator.vibrate(VIBRATION_DURATION);

            escapeAndDisappear((ImageView) v, event);
            playSound();
        }
        // Consumes every touch event on the fish; only ACTION_DOWN starts the escape.
        return true;
    }

    private void escapeAndDisappear(ImageView fish, MotionEvent event) {
        // Gives -1 for a view that is no longer tracked, so such touches do nothing.
        int index = fishList.indexOf(fish);
        if (index >= 0) {
            FishMovement movement = fishMovements.get(index);
            if (movement.isEscaping) {
                return; // 如果已经在逃逸中，不要重复触发
            }
            movement.isEscaping = true;
            fish.animate().cancel(); // 取消当前动画

            // 计算逃跑方向（相反方向）
            float touchX = event.getX() + fish.getX();
            float touchY = event.getY() + fish.getY();

            // Event coordinates are relative to the fish view, so the delta is the negated touch
            // offset: a touch at (30, 40) inside the fish gives delta (-30, -40) and distance 50,
            // and the fish flees up and to the left.
            float deltaX = fish.getX() - touchX;
            float deltaY = fish.getY() - touchY;
            float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

            // A touch exactly at the view's top-left corner gives distance 0; then no animation
            // runs and the fish keeps isEscaping set, so the loop never moves it again.
            if (distance > 0) {
                // 标准化方向并增加距离
                float escapeDistance = Math.max(getWindowWidth(), getWindowHeight());
                // Moving by the larger screen side along the unit vector carries the fish off
                // screen: with a 1920 px side and direction (-0.6, -0.8) it moves by (-1152,
                // -1536).
                float escapeX = fish.getX() + (deltaX / distance) * escapeDistance;
                float escapeY = fish.getY() + (deltaY / distance) * escapeDistance;

                fish.animate()
                        .x(escapeX)
                        .y(escapeY)
                        .setDuration(ESCAPE_DURATION)
                        .setInterpolator(new AccelerateInterpolator())
                        .withEndAction(() -> {
                            // Removal and respawn happen together only after the animation ends,
                            // so the two lists stay aligned and the fish count stays at
                            // FISH_COUNT.
                            binding.container.removeView(fish);
                            fishList.remove(fish);
                            fishMovements.remove(movement);

                            // 生成新鱼
                            addNewFish();
                        })
                        .start();
            }
        }
    }

    private void startContinuousMovement() {
        movementHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every 50 ms with no stop; each pass only starts animations for
                // idle fish, so moves already running are not restarted.
                for (int i = 0; i < fishList.size(); i++) {
                    ImageView fish = fishList.get(i);
                    FishMovement movement = fishMovements.get(i);

                    if (!movement.isMoving && !movement.isEscaping) {
                        startFishMovement(fish, movement);
                    }
                }
                movementHandler.postDelayed(this, 50);
            }
        }, 100);
    }

    private void startFishMovement(ImageView fish, FishMovement movement) {
        movement.isMoving = true;

        // 计算实际移动时间（基于距离和速度）
        float currentX = fish.getX();
        float currentY = fish.getY();
        float deltaX = movement.targetX - currentX;
        float deltaY = movement.targetY - currentY;
        float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

        // 根据距离和速度计算动画时长
        long animationDuration = (long) (BASE_ANIMATION_DURATION * movement.speedFactor *
                (distance / MAX_MOVEMENT_RANGE));

        // Duration is 3000 × speedFactor × distance / 500: a 250 px move at factor 0.5 takes 750
        // ms, so pixels per millisecond depend only on the factor.
        fish.animate()
                .x(movement.targetX)
                .y(movement.targetY)
                .setDuration(animationDuration)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    movement.isMoving = false;
                    // Only the next target is chosen here; the polling loop starts the actual
                    // move.
                    calculateNewTarget(movement, fish, false);
                })
                .start();
    }

    private void calculateNewTarget(FishMovement movement, ImageView fish, boolean isInitial) {
        // 随机新目标位置
        movement.targetX = random.nextInt(getWindowWidth() - FISH_WIDTH);
        movement.targetY = random.nextInt(getWindowHeight() - FISH_WIDTH);

        // 确保目标有一定距离（至少移动屏幕宽度的1/4）
        float minDistance = getWindowWidth() / 4f;
        float distance = (float) Math.sqrt(
                Math.pow(movement.targetX - fish.getX(), 2) +
                        Math.pow(movement.targetY - fish.getY(), 2)
        );

        // Retries through recursion until the target lies at least a quarter of the screen width
        // away, for example 270 px on a 1080 px wide display; each retry adds a stack frame.
        if (distance < minDistance) {
            // 如果距离太近，重新计算
            calculateNewTarget(movement, fish, isInitial);
        }
    }

    private void playSound() {
        // With mediaPlayer null, this method has no effect.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    // 获取窗口宽度
    private int getWindowWidth() {
        // Full display size in pixels, not the container's size, bounds every spawn point and
        // target.
        return getResources().getDisplayMetrics().widthPixels;
    }

    // 获取窗口高度
    private int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放MediaPlayer资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null after release so a later null check skips it.
            mediaPlayer = null;
        }
    }

}
