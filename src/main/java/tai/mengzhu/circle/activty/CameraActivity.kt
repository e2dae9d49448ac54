/*
 * Runs a camera screen. Once camera permission is present, a MagicCameraView2 is built inside
 * fl_camera after layout, and tap-to-focus, the filter strip, the countdown and capture are wired
 * to it. All buttons go through onClick, which toggles flash, grid and countdown state, opens the
 * ratio popup or the media picker, and starts a capture either at once or through the countdown.
 * Captured bitmaps and picked media both end in PictureEditorActivity. The nullable cameraView is
 * shared by every handler, so each use goes through a safe call.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import b.c.a.h0

import com.beyiognfong.you.R
import com.qmuiteam.qmui.e.h
import com.qmuiteam.qmui.g.f_2
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.quexin.pickmedialib.b.c_2
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.zero.magicshow.adapter.FilterAdapter
import com.zero.magicshow.b.a.a
import com.zero.magicshow.b.b.c.b_2
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.widget.CountdownView

import kotlinx.android.synthetic.main.activity_camera.*

import tai.mengzhu.circle.App
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.util.ImageUtils

class CameraActivity : AdActivity(), View.OnClickListener {


    /**
     * Null until the posted block in initCameraView runs, and stays null if camera permission is
     * never granted.
     */
    private var cameraView: MagicCameraView2? = null

    /**
     * Aspect ratio picked in the popup: 1 for 16:9, 2 for 4:3, 3 for 1:1. Because it starts at 1,
     * picking 16:9 before any other ratio returns early with no change.
     */
    private var ratioMode = 1

    /**
     * Set in initView and null before that, so the album click launches it through a safe call.
     */
    private var mediaPickerLauncher: ActivityResultLauncher<c_2>? = null


    /**
     * Returns true when the panel was already hidden and false when this call hid it, so callers
     * can tell whether a press was spent closing the panel.
     */
    private fun hideFilterLayout(): Boolean {
        var alreadyHidden = true
        if (fl_filter.visibility == View.VISIBLE) {
            fl_filter.visibility = View.GONE
            alreadyHidden = false
        }
        return alreadyHidden
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCameraView() {
        empty_view.b()
        // Posting runs the block after fl_container is laid out. Clearing fl_camera first keeps at
        // most one camera view in it if this method is entered more than once.
        fl_container.post {
            fl_camera.removeAllViews()
            cameraView = MagicCameraView2(this)
            cameraView?.setZOrderOnTop(false)
            // Views are touched only inside runOnUiThread, while the bitmap is saved on whatever
            // thread delivers it. The flash button is shown as off again after every capture.
            cameraView?.setTakePhotoListener(object : com.zero.magicshow.a.a.c_2 {
                override fun a(bitmap: Bitmap?) {
                    runOnUiThread {
                        qib_flash.isSelected = false
                        qib_flash.setImageResource(R.mipmap.ic_flash_a)
                    }
                    // 处理拍照后的图片
                    val path = ImageUtils.saveBitmap(this@CameraActivity, bitmap, App.getContext().getImgPath())
                    runOnUiThread {
                        PictureEditorActivity.start(context, path, 0)

                        // In countdown mode the display goes back to 5 after each capture, the
                        // same value qib_take passes to l.
                        if (qtv_countdown.isSelected) {
                            tv_countdown.setSecond("5")
                        }
                    }
                }
            })
            fl_camera.addView(cameraView)
        }



        // Returns false, so the touch is not consumed. On each ACTION_DOWN the filter panel
        // closes, the focus view gets the touch point, and the same coordinates go to the engine's
        // j, whose callback calls o on the focus view.
        camera_focus_view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideFilterLayout()
                camera_focus_view.r(event.x, event.y)
                cameraView?.getCameraEngine2()
                    ?.j(event.x, event.y, object : a.f_2 {
                        override fun a() {
                            camera_focus_view.o()
                        }
                    })
            }
            false
        }

        // When the countdown finishes it makes the same engine call as an immediate qib_take
        // press, so timed and direct captures share one path.
        tv_countdown.setListener(object : CountdownView.c_2 {
            override fun onFinish() {
                cameraView?.getCameraEngine2()?.x()
            }
        })

        val filterAdapter = FilterAdapter(this, com.zero.magicshow.a.b.a.a)
        filterAdapter.f(object : FilterAdapter.c_2 {
            override fun a(position: Int, filter: b_2?) {
                // The filter is applied only when the adapter's g check passes for the tapped
                // position.
                if (filterAdapter.g(position)) {
                    cameraView?.setFilter(filter)
                }
            }
        })

        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_filter.adapter = filterAdapter
    }

    /**
     * 比例菜单
     */
    private fun showRatioMenu() {
        hideFilterLayout()
        // A new popup is built on every press, with one item per ratio. Each item closes the
        // popup, returns early if its mode is already active, and otherwise updates ratioMode, the
        // camera ratio, the button icon and fl_container's constraints.
        val action: QMUIQuickAction = com.qmuiteam.qmui.widget.popup.c_2.a(
            context,
            f_2.a(context, 60),
            f_2.a(context, 70)
        )
        action.E(0)
        action.D(0x99FFFFFF.toInt())
        action.N(f_2.a(context, 5))
        action.j(h.h(context))
        action.P(false)

        var item = QMUIQuickAction.c_2()
        item.a(R.mipmap.ic_size_16_9)
        item.c("16:9")
        item.b(object : QMUIQuickAction.h {
            override fun a(
                action: QMUIQuickAction,
                action1: QMUIQuickAction.c_2?,
                i: Int
            ) {
                action.b()
                if (ratioMode == 1) return
                ratioMode = 1
                cameraView?.setRatio(16 / 9F)
                qib_ratio.setImageResource(R.mipmap.ic_size_16_9)
                // dimensionRatio is width:height, so a 16:9 capture becomes a 9:16 portrait
                // container. With bottomToBottom unset it is pinned to the top only, while the
                // other two ratios attach both edges to the parent and are centered vertically.
                val params = fl_container.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "9:16"
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                // Reassigning layoutParams requests a new layout pass, so the edited constraints
                // take effect.
                fl_container.layoutParams = params
            }
        })
        action.X(item)
        item = QMUIQuickAction.c_2()
        item.a(R.mipmap.ic_size_4_3)
        item.c("4:3")
        item.b(object : QMUIQuickAction.h {
            override fun a(
                action: QMUIQuickAction,
                action1: QMUIQuickAction.c_2?,
                i: Int
            ) {
                action.b()
                if (ratioMode == 2) return
                ratioMode = 2
                // 4 / 3F is float division, about 1.333. With two integer operands it would be 1.
                cameraView?.setRatio(4 / 3F)
                qib_ratio.setImageResource(R.mipmap.ic_size_4_3)

                val params = fl_container.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "3:4"
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                fl_container.layoutParams = params
            }
        })
        action.X(item)
        item = QMUIQuickAction.c_2()
        item.a(R.mipmap.ic_size_1_1)
        item.c("1:1")
        item.b(object : QMUIQuickAction.h {
            override fun a(
                action: QMUIQuickAction,
                action1: QMUIQuickAction.c_2?,
                i: Int
            ) {
                action.b()
                if (ratioMode == 3) return
                ratioMode = 3
                cameraView?.setRatio(1F)
                qib_ratio.setImageResource(R.mipmap.ic_size_1_1)
                val params = fl_container.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "1:1"
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                fl_container.layoutParams = params
            }
        })
        action.X(item)
        action.b0(qib_ratio)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initView() {
        qib_back.setOnClickListener(this)
        qib_flash.setOnClickListener(this)
        qib_ratio.setOnClickListener(this)
        qib_switch.setOnClickListener(this)
        qtv_album.setOnClickListener(this)
        qtv_grid.setOnClickListener(this)
        qib_take.setOnClickListener(this)
        qtv_filter.setOnClickListener(this)
        qtv_countdown.setOnClickListener(this)

        // Without camera permission the empty view offers a button that requests it. The camera is
        // set up only from that callback's b method, so no camera view exists until then.
        if (h0.f(this, Manifest.permission.CAMERA)) {
            initCameraView()
        } else {
            empty_view.l(false, "", "未授予相机权限", "去授权", View.OnClickListener {
                com.quexin.pickmedialib.d.b.a.a(this, "用于拍摄图片",
                    object : com.quexin.pickmedialib.d.b.a.a_2 {
                        override fun b() {
                            initCameraView()
                        }
                    }, Manifest.permission.CAMERA)
            })
        }

        // registerForActivityResult must run before the activity reaches STARTED, which is why
        // registration happens here and not in the album click.
        mediaPickerLauncher = registerForActivityResult(MediaPickerContract(),
            ActivityResultCallback<com.quexin.pickmedialib.c.a> {
                // Opens the editor only when the result's e check passes, with its c value as the
                // path.
                if (it.e()) {
                    PictureEditorActivity.start(context, it.c(), 0)
                }
            })
    }

    override fun onClick(v: View?) {
        when (v) {
            qib_back -> doOnBackPressed()
            qib_flash -> {
                hideFilterLayout()
                // The button is selected only when the engine's w call returns true. A null view
                // or engine gives false, so the off icon is shown.
                qib_flash.isSelected =
                    cameraView?.getCameraEngine2()?.w(!qib_flash.isSelected) == true
                if (qib_flash.isSelected) {
                    qib_flash.setImageResource(R.mipmap.ic_flash)
                } else {
                    qib_flash.setImageResource(R.mipmap.ic_flash_a)
                }
            }
            qib_ratio -> {
                showRatioMenu()
            }
            qib_switch -> {
                // When flash is on, performClick runs the flash branch above, which toggles it
                // through w and also hides the filter panel. Otherwise the panel is hidden
                // directly. The view's p is called after either case.
                if (qib_flash.isSelected) {
                    qib_flash.performClick()
                } else {
                    hideFilterLayout()
                }
                cameraView?.p()
            }
            // H is applied to the picker request before launch. The result arrives in the callback
            // registered in initView.
            qtv_album -> mediaPickerLauncher?.launch(c_2().apply { H() })
            qtv_grid -> {
                qtv_grid.isSelected = !qtv_grid.isSelected
                v_grid.visibility = if (qtv_grid.isSelected) View.VISIBLE else View.GONE
            }
            qib_take -> {
                // In countdown mode l(5) starts the count and the capture comes from onFinish.
                // Otherwise the engine call is made at once.
                if (qtv_countdown.isSelected) {
                    tv_countdown.l(5)
                } else {
                    cameraView?.getCameraEngine2()?.x()
                }
            }
            qtv_filter -> {
                fl_filter.visibility = View.VISIBLE
            }
            qtv_countdown -> {
                qtv_countdown.isSelected = !qtv_countdown.isSelected
                tv_countdown.visibility = if (qtv_countdown.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Both engine calls run before super.onDestroy and are skipped when there is no camera
        // view.
        cameraView?.getCameraEngine2()?.s()
        cameraView?.getCameraEngine2()?.t()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // With the panel visible, hideFilterLayout returns false and the screen stays open. The
        // next press gets true and reaches the base back handling.
        if (hideFilterLayout()) {
            super.doOnBackPressed()
        }
    }
}
