/*
 * Turns one-finger drags into translation and two-finger pinches into scale, and optionally
 * rotation, of this layout itself through its View transform properties. moveType records the
 * gesture in progress: 1 after the first finger goes down, 2 once a second joins, and 0 after any
 * finger lifts; moves act only on 1 or 2. ZoomCallBack2 gets a call on each finger down, running
 * values while moving and final values at the end; a one-finger touch that stays within touch slop
 * goes to the single-click listener instead. resetData and setZoomData set both the fields and the
 * view, so the next gesture continues from them.
 */
package com.ixlevel.moduleimageeditor.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;

public class ZoomView extends RelativeLayout {

  private String TAG = getClass().getName();
  /**
   * Degrees applied with setRotation; pinches change it only when isEnableRotate is set.
   */
  private float rotation;

  /**
   * Uniform scale for both axes; pinches multiply it, so it must match the view's scale, which
   * every setter here keeps in step.
   */
  private float scale = 1f;

  /**
   * Translation as last reported to callbacks; it may be snapped to 0 while the view keeps its
   * exact translation.
   */
  private float translationX;

  private float translationY;

  private int moveType;//触摸模式：1单点移动，2双点缩放

  private float downX, downY;//触摸点的坐标

  private float singleDownX, singleDownY;//单点触摸

  private float singleMoveX, singleMoveY;//单点触摸

  /**
   * Raw screen position at the last applied drag step. Raw coordinates are used because getX is
   * relative to this view, which itself moves under the finger.
   */
  private float actionX, actionY;//触摸时的坐标

  /**
   * Values at the previous pinch event; each move applies only the change since then.
   */
  private float spacing, degree;//缩放时触摸点两点间的距离和角度

  private boolean isEnableZoom = true; //是否启用缩放,默认启用

  private boolean isEnableRotate = false;

  private ZoomCallBack2 zoomCallBack2;

  private ZoomSingleClickListener zoomSingleClickListener;

  public ZoomView(Context context) {
    this(context, null);
  }

  public ZoomView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // A clickable view's default onTouchEvent returns true for ACTION_DOWN, which keeps the rest
    // of the gesture coming here.
    setClickable(true);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    //禁止父布局拦截触摸事件
    getParent().requestDisallowInterceptTouchEvent(true);
    // Only asks ancestors not to take the gesture; this view still does not intercept, so children
    // get their touches.
    return super.onInterceptTouchEvent(ev);
  }

  public void setZoomSingleClickListener(ZoomSingleClickListener zoomSingleClickListener) {
    this.zoomSingleClickListener = zoomSingleClickListener;
  }

  public void setZoomCallBack2(ZoomCallBack2 zoomCallBack2) {
    this.zoomCallBack2 = zoomCallBack2;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // When disabled there is no transform and no callback, only the default layout behaviour.
    if (!isEnableZoom) {
      return super.onTouchEvent(event);
    }
    try {
      // ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP match for any finger.
      switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN://第一个手指按下主点
          //禁止父布局拦截触摸事件
          getParent().requestDisallowInterceptTouchEvent(true);
          moveType = 1;
          downX = event.getX();
          downY = event.getY();

          singleDownX = event.getRawX();
          singleDownY = event.getRawY();
          singleMoveX = 0;
          singleMoveY = 0;

          actionX = event.getRawX();
          actionY = event.getRawY();
          if (zoomCallBack2 != null) {
            zoomCallBack2.zoomCallDown();
          }
          break;
        case MotionEvent.ACTION_POINTER_DOWN://辅点
          getParent().requestDisallowInterceptTouchEvent(true);
          // With a second finger the gesture becomes a pinch, and the current distance and angle
          // become the baseline.
          moveType = 2;
          spacing = getSpacing(event);
          degree = getDegree(event);

          if (zoomCallBack2 != null) {
            zoomCallBack2.zoomCallDown();
          }
          break;
        case MotionEvent.ACTION_MOVE://单点移动或者多点缩放
          if (isEnableZoom) {
            if (moveType == 1) {
              //单点移动
              float x = event.getRawX() - singleDownX;
              float y = event.getRawY() - singleDownY;
              // x and y are the total offset since the press. Until it leaves the slop box nothing
              // moves and actionX still holds the press point, so the first real step applies the
              // whole distance at once.
              if (!checkTouchIsClick(x, y)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                // Adds the step since the last applied event to the view's current translation.
                // Example: translation 100, previous raw x 300, now 310, so translationX becomes
                // 110.
                translationX = getTranslationX() + (event.getRawX() - actionX);
                translationY = getTranslationY() + (event.getRawY() - actionY);
                setTranslationX(translationX);
                setTranslationY(translationY);

                // Offsets within 20 px of 0 are reported as 0, but only after the view was moved,
                // so the view keeps the exact offset and the next step reads it back via
                // getTranslationX.
                if (Math.abs(translationX) <= 20) {
                  translationX = 0;
                }

                if (Math.abs(translationY) <= 20) {
                  translationY = 0;
                }

                if (zoomCallBack2 != null) {
                  zoomCallBack2.zoomCallBack(rotation, scale, scale, translationX, translationY, x, y);
                }

                actionX = event.getRawX();
                actionY = event.getRawY();
              }

              // Updated on every move so the lift can tell a click from a drag.
              singleMoveX = event.getRawX() - singleDownX;
              singleMoveY = event.getRawY() - singleDownY;
            } else if (moveType == 2) {
              getParent().requestDisallowInterceptTouchEvent(true);
              //双点缩放
              try {
                // Scale is compounded by the change in spacing since the last event, so it tracks
                // the finger distance: fingers held still leave it as it is.
                scale = scale * getSpacing(event) / spacing;
                // Example: scale 1.0, baseline 200 px, fingers now 220 px apart: scale becomes 1.1
                // and the baseline becomes 220.
                spacing = getSpacing(event);
                setScaleX(scale);
                setScaleY(scale);
              } catch (Exception e) {
                // If reading the two pointers throws, the zoom falls back to 1.
                scale = 1f;
                setScaleX(scale);
                setScaleY(scale);
              }

              if (isEnableRotate) {
                // Likewise only the change in angle since the last event is added.
                rotation = rotation + getDegree(event) - degree;
                degree = getDegree(event);
                // One turn of correction keeps the stored angle between -360 and 360.
                if (rotation > 360) {
                  rotation = rotation - 360;
                }
                if (rotation < -360) {
                  rotation = rotation + 360;
                }
                setRotation(rotation);
              }
              if (zoomCallBack2 != null) {
                // A pinch reports zero for the drag-offset arguments.
                zoomCallBack2.zoomCallBack(rotation, scale, scale, translationX, translationY, 0, 0);
              }
            }
          } else {//禁止缩放可移动
            if (moveType == 1) {
              singleMoveX = event.getRawX() - singleDownX;
              singleMoveY = event.getRawY() - singleDownY;
            }
          }
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP://最后一个手指抬起
          // A single finger whose final offset stayed within the slop counts as a click; otherwise
          // the drag's final values are reported.
          if (moveType == 1) {
            if (checkTouchIsClick(singleMoveX, singleMoveY)) {
              if (zoomSingleClickListener != null) {
                zoomSingleClickListener.singleClick();
              }
            } else {
              if (zoomCallBack2 != null) {
                zoomCallBack2.zoomCallBackEnd(rotation, scale, scale, translationX, translationY);
              }
            }
          } else if (moveType == 2) {
            if (zoomCallBack2 != null) {
              zoomCallBack2.zoomCallBackEnd(rotation, scale, scale, translationX, translationY);
            }
          } else {
            if (zoomCallBack2 != null) {
              zoomCallBack2.zoomCallBackEnd(rotation, scale, scale, translationX, translationY);
            }
          }
          // Reset so that moves without a fresh press are ignored.
          moveType = 0;
          downX = 0;
          downY = 0;
          break;
        case MotionEvent.ACTION_POINTER_UP://非最后一个手指抬起
          getParent().requestDisallowInterceptTouchEvent(false);
          // The pinch stops here: moves by the remaining finger do nothing until a new press, and
          // the parent may intercept again.
          moveType = 0;
          if (zoomCallBack2 != null) {
            zoomCallBack2.zoomCallBackEnd(rotation, scale, scale, translationX, translationY);
          }
          break;
      }
    } catch (Exception e) {
      LogUtils.e("触摸事件异常：" + e.toString());
    }
    return super.onTouchEvent(event);
  }

  public void setEnableZoom(boolean enableZoom) {
    isEnableZoom = enableZoom;
  }

  public boolean isEnableZoom() {
    return isEnableZoom;
  }

  private Boolean checkTouchIsClick(float x, float y) {
    // Both axes must be within the slop, so the click zone is a square rather than a circle.
    if (Math.abs(x) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
        && Math.abs(y) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
      return true;
    }
    return false;
  }

  public static float getSpacing(MotionEvent event) {
    // Distance between the first two pointers, e.g. dx 30 and dy 40 give 50; the event must carry
    // at least two pointers.
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(x * x + y * y);
  }

  /**
   * 旋转角度
   *
   * @param event
   * @return
   */
  private float getDegree(MotionEvent event) {
    //得到两个手指形成的直线与x轴的夹角。
    double delta_x = event.getX(0) - event.getX(1);
    double delta_y = event.getY(0) - event.getY(1);
    double radians = Math.atan2(delta_y, delta_x);
    return (float) Math.toDegrees(radians);
  }

  public interface ZoomSingleClickListener {

    void singleClick();
  }

  /**
   * zoomCallDown fires on the first and the second finger down, zoomCallBack on each transforming
   * move, and zoomCallBackEnd on lift, cancel or a second finger lifting.
   */
  public interface ZoomCallBack2 {

    void zoomCallBack(float rotation, float scaleX, float scaleY, float moveX, float moveY, float x,
        float y);

    void zoomCallBackEnd(float rotation, float scaleX, float scaleY, float moveX, float moveY);

    void zoomCallDown();
  }

  //重置数据
  public void resetData() {
    // Fields and view are reset together because the pinch reads scale from the field, while the
    // drag reads translation from the view.
    translationX = 0;
    translationY = 0;
    scale = 1;
    rotation=0;

    setScaleX(scale);
    setScaleY(scale);
    setTranslationX(translationX);
    setTranslationY(translationY);
    setRotation(rotation);
  }

  /**
   * Restores a saved transform, such as values from zoomCallBackEnd, whose translations may have
   * been snapped to 0.
   */
  public void setZoomData(float rotation, float scale, float translationX, float translationY) {
    this.translationX = translationX;
    this.translationY = translationY;
    this.scale = scale;
    this.rotation = rotation;
    setScaleX(this.scale);
    setScaleY(this.scale);
    setTranslationX(this.translationX);
    setTranslationY(this.translationY);
    setRotation(this.rotation);
  }
}
