/*
 * Turns gestures on the word page into actions on a PronunciationTouchListener. A clear swipe
 * clicks its startButton or endButton, while taps, long presses and flings too small to count call
 * speakWord. Returning true from onDown keeps the detector delivering the rest of the gesture.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PageSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final PronunciationTouchListener pager;
   
   public PageSwipeGestureListener(PronunciationTouchListener pager) {
      this.pager = pager;
   }
   
   @Override
   public boolean onDown(MotionEvent event) {
      return true;
   }
   
   @Override
   public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
      try {
         final float y = up.getY() - down.getY();
         final float x = up.getX() - down.getX();
         // Only the dominant axis counts. A move must exceed 20 px along it and be faster than 100
         // px/s. For example, dx = -50, dy = 10 and velocityX = -300 counts as a left swipe and
         // clicks endButton.
         if (Math.abs(x) > Math.abs(y)) {
            if (Math.abs(x) > 20.0F && Math.abs(velocityX) > 100.0F) {
               // A rightward or downward movement clicks startButton, and a leftward or upward
               // movement clicks endButton.
               if (x > 0.0F) {
                  pager.startButton.performClick();
               }
               else {
                  pager.endButton.performClick();
               }
               return false;
            }
         }
         else if (Math.abs(y) > 20.0F && Math.abs(velocityY) > 100.0F) {
            if (y > 0.0F) {
               pager.startButton.performClick();
            }
            else {
               pager.endButton.performClick();
            }
            return false;
         }
         // Reached when neither axis passes both thresholds, so a short or slow fling speaks the
         // word instead.
         pager.speakWord();
      }
      catch (Exception ex) {
         // Any exception from the clicks or speakWord is only printed, and the method still
         // returns false.
         ex.printStackTrace();
      }
      return false;
   }
   
   @Override
   public void onLongPress(MotionEvent event) {
      pager.speakWord();
   }
   
   @Override
   public boolean onSingleTapConfirmed(MotionEvent event) {
      pager.speakWord();
      return true;
   }
}
