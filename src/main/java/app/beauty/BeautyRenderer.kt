/*
 * Renders one camera frame through a beauty pipeline and returns the texture to show. The OES
 * camera texture is first drawn into a 2D texture with a rotation and mirror matrix. That texture
 * is then halved in size and read back as RGBA bytes into a buffer kept in the shared state. Those
 * bytes build the CV info that listener modules receive before the filter chain renders, and the
 * result is drawn back to the caller's orientation. A negative id from the first draw skips the
 * rest, while a failed or negative filter result falls back to the unfiltered texture.
 */
package app.beauty

import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import android.util.Size
import com.cm.beauty.feature.FeatureSupportChecker
import com.galravan.beauty.opengl.Enums.TextureFormat
import com.galravan.ui.beauty.BeautyLoader
import frame.FrameData
import gl.MatrixUtils
import listener.InfoListener
import rgb.RgbConverter
import tracker.AnalyticsTracker
import java.nio.ByteBuffer

class BeautyRenderer : BeautyLoader() {

  /**
   * Issues GLES20 calls directly, so it must run on the thread holding the GL context. When the
   * renderer is unavailable or has no state, the input textureId comes back unchanged.
   */
  fun renderFrame(
    textureId: Int,
    width: Int,
    height: Int,
    mirror: Boolean,
    rotation: Int
  ): Int {
    var outputTextureId = textureId
    if (!isAvailable) return outputTextureId

    val state = stateHolder.state ?: return outputTextureId

    if (state.faceDetector == null) {
      state.faceDetector = AnalyticsTracker()
    }

    // 1. 准备输入：按旋转角度旋转并按需镜像
    var frameSize = Size(width, height)
    // 计算旋转后的尺寸
    if (rotation % 180 == 90) {
      // A 90 or 270 degree rotation swaps the sides, e.g. 1280x720 becomes 720x1280.
      frameSize = Size(frameSize.height, frameSize.width)
    }

    Matrix.setIdentityM(state.projectionMatrix, 0)

    // 旋转角度取负值
    MatrixUtils.rotate(state.projectionMatrix, -rotation.toFloat())

    MatrixUtils.flip(state.projectionMatrix, mirror)

    // 2. 渲染 OES 输入纹理
    outputTextureId = state.faceDetector?.rendererFor(
      TextureFormat.Texture_OES
    )!!.draw(
      outputTextureId,
      frameSize.width,
      frameSize.height,
      state.projectionMatrix
    )

    // 3. 渲染成功后以一半尺寸读取 RGBA 像素
    if (outputTextureId >= 0) {
      if (state.poseDetector == null) {
        state.poseDetector = AnalyticsTracker()
      }

      Matrix.setIdentityM(state.viewMatrix, 0)
      MatrixUtils.flip(state.viewMatrix, false)

      // 缩放至一半尺寸
      var poseTextureId = state.poseDetector?.rendererFor(
        TextureFormat.Texture2D
      )?.draw(
        outputTextureId,
        frameSize.width / 2,
        frameSize.height / 2,
        state.viewMatrix
      )

      val poseWidth = frameSize.width / 2
      val poseHeight = frameSize.height / 2
      // A buffer of width×height bytes of the full frame exactly fits the half-size RGBA readback:
      // 1280x720 gives 921600 bytes, as does 640×360×4. frameCounter keeps that size, so the
      // buffer is reallocated only when the frame area changes.
      if (state.frameBuffer == null || state.frameCounter != frameSize.height * frameSize.width) {
        state.frameBuffer = ByteBuffer.allocate(frameSize.height * frameSize.width)
        state.frameCounter = frameSize.height * frameSize.width
      }

      val poseTexture = poseTextureId!!

      val buffer = state.frameBuffer
      val width = poseWidth
      val height = poseHeight
      buffer?.apply {
        if (poseTexture != -1 && width * height != 0) {
          // Rewinding makes each reuse of the buffer write from the first byte.
          position(0)

          val fbo = IntArray(1)
          // glReadPixels reads from the bound framebuffer, so the half-size texture is attached to
          // a temporary one, which is unbound and deleted after the read.
          GLES20.glGenFramebuffers(1, fbo, 0)

          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, poseTexture)
          GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
          )
          GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR.toFloat()
          )
          GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE.toFloat()
          )
          GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE.toFloat()
          )

          GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0])
          GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            poseTexture,
            0
          )

          GLES20.glReadPixels(
            0,
            0,
            width,
            height,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            buffer
          )

          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
          GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
          GLES20.glDeleteFramebuffers(1, fbo, 0)
        }
      }

      val converter = RgbConverter()
      val imageBuffer = state.frameBuffer!!.array()
      val imgWidth = poseWidth
      val imgHeight = poseHeight
      val displayWidth = frameSize.width
      val displayHeight = frameSize.height

      val frameData = FrameData(converter, imageBuffer, imgWidth, imgHeight, displayWidth, displayHeight)

      // 4. 生成 CV 信息并执行滤镜渲染
      var curHandle = outputTextureId
      // CV info and filtering run only when this check passes; otherwise curHandle stays the
      // unfiltered texture.
      val versionCode = FeatureSupportChecker.fileUtils.isReady()
      if (versionCode) {
        // lastFrameTime holds a thread id, with 0 meaning none recorded yet. A different render
        // thread is only logged, and its id is then recorded.
        if (state.lastFrameTime != 0L && state.lastFrameTime != Thread.currentThread().id) {
          Log.e("beauty-render", "和上一次渲染线程 ID 不一致，请检查逻辑")
        }
        state.lastFrameTime = Thread.currentThread().id

        // Any Throwable while building CV info, notifying listeners or rendering is printed and
        // counted as a failed render, which leaves the frame unfiltered.
        val rendered = try {
          val cvInfo = state.buildCvInfo(frameData)
          state.modules2.forEach { if (it is InfoListener) it.onCvInfo(cvInfo) }

          state.filterChainOperator2.render(
            outputTextureId,
            frameData,
            cvInfo
          )
          true
        } catch (t: Throwable) {
          t.printStackTrace()
          false
        }

        if (rendered) {
          val result = state.filterChainOperator2.modulesEndFilter
          curHandle = result.textureId
        }
      }

      if (curHandle >= 0) {
        outputTextureId = curHandle
      }
      if (outputTextureId >= 0) {
        // 5. 恢复尺寸并按旋转与镜像渲染输出
        if (rotation % 180 == 90) {
          // Swapping back restores the caller's width and height for the final draw.
          frameSize = Size(frameSize.height, frameSize.width)
        }

        Matrix.setIdentityM(state.textureMatrix, 0)

        // When mirrored, the output rotates by +rotation, the opposite sign of the input pass;
        // otherwise both passes use -rotation.
        if (mirror) {
          MatrixUtils.rotate(state.textureMatrix, rotation.toFloat())
        } else {
          MatrixUtils.rotate(state.textureMatrix, -rotation.toFloat())
        }

        MatrixUtils.flip(state.textureMatrix, mirror)

        // 渲染为 2D 纹理
        outputTextureId =
          state.faceDetector?.rendererFor(TextureFormat.Texture2D)?.draw(
            outputTextureId, frameSize.width, frameSize.height, state.textureMatrix
          )!!
      }
    }

    return outputTextureId
  }
}
