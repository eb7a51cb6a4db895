/*
 * Blinks the camera flash in torch mode through one shared instance. Below API 23, the legacy
 * Camera is opened lazily on each switch-on and released on each switch-off. From API 23 on,
 * CameraManager sets torch mode on the first listed camera. startBlink begins a self-rescheduling
 * handler chain that stopBlink or the one-minute limit ends.
 */
package com.zalvitra.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

public class TorchController {

  private static TorchController instance;

  public static TorchController getInstance(Context context) {
    if (instance == null) {
      instance = new TorchController(context);
    }

    return instance;
  }

  /**
   * Bound to the looper of the thread that constructs the instance, so blinking runs on that
   * thread.
   */
  private final Handler handler = new Handler();

  /**
   * Holds the state applied on the next tick. Starting from false, the first tick turns the torch
   * off and the tick 200 ms later turns it on.
   */
  private boolean torchOn = false;

  private Runnable blinkRunnable;

  private CameraManager cameraManager;
  private Camera camera;
  private long lastStartTime;

  private TorchController(Context context) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
  }

  private void setTorch(boolean turnOn) {
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        if (camera == null) {
          camera = Camera.open();
        }

        if (turnOn) {
          Camera.Parameters parameters = camera.getParameters();
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
          camera.setParameters(parameters);
          camera.startPreview();
        } else {
          camera.stopPreview();
          camera.release();
          camera = null;
        }
      } else {
        if (cameraManager != null) {
          // Only the first camera id is used. If setTorchMode throws, the error is logged below.
          String cameraId = cameraManager.getCameraIdList()[0];
          cameraManager.setTorchMode(cameraId, turnOn);
        }
      }
    } catch(Throwable t) {
      // Errors are logged and swallowed, so blinking keeps scheduling even if the torch cannot be
      // set.
      Log.e("Torch", String.valueOf(t.getMessage()));
    }
  }

  // Toggles the torch every 200 ms and switches it off after one minute.
  private void blink() {
    if (System.currentTimeMillis() - lastStartTime > 60_000) {
      setTorch(false);
      return;
    }

    setTorch(torchOn);
    torchOn = !torchOn;
    handler.postDelayed(blinkRunnable, 200);
  }

  public void startBlink() {
    // The old chain is cancelled before blinkRunnable is replaced. removeCallbacks matches by
    // instance, so the old Runnable could not be removed afterwards.
    stopBlink();
    lastStartTime = System.currentTimeMillis();
    blinkRunnable = () -> blink();
    blinkRunnable.run();
  }

  public void stopBlink() {
    // After the minute has passed, the chain has already stopped itself, and this only switches
    // the torch off again.
    handler.removeCallbacks(blinkRunnable);
    setTorch(false);
  }

}
