/*
 * A NestedScrollView that slides an optional header and footer in and out by translationY as its
 * content scrolls. onScrollChanged moves each one by the scroll delta, clamped between its min and
 * max translation, so hiding goes toward min and showing toward max. When auto-hide is on, each
 * scroll also reschedules a task for 70 ms later that snaps the view fully to one end with an
 * animation. onTouchEvent tracks the finger, so a snap that comes due during a drag waits and is
 * posted again on ACTION_UP. The footer uses the negated translation, so it slides the opposite
 * way from the header.
 */
package com.wc.ebook.view.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ConcealerNestedScrollView extends NestedScrollView {

	public View headerView;

	public View footerView;

	public boolean touching = false;

	/**
	 * Scroll state from the last onScrollChanged; scrollDy is oldt - t, negative when the content
	 * moves up (scroll position grows).
	 */
	public int scrollY = 0;

	public int scrollDy;

	/**
	 * Header translation limits, set from outside. Min is the hidden end and max the shown end;
	 * e.g. min -100 and max 0 for a 100 px header.
	 */
	public int headerMinTranslation;

	public int headerMaxTranslation;

	/**
	 * Extra scroll distance past headerMaxTranslation beyond which hiding moves at double speed,
	 * when fast hide is on.
	 */
	public int headerFastHideOffset = 0;

	public int headerTranslation = 0;

	public boolean headerFastHide = false;

	public boolean headerAutoHide = true;

	public int headerAutoHideSpeed = 200;

	/**
	 * Percentage of headerMinTranslation used as the snap threshold, e.g. 40% of -100 is -40.
	 */
	public int headerPercentageToHide = 40;

	/**
	 * Created with no Looper argument, so it posts to the thread that built the view.
	 */
	public Handler headerHandler = new Handler();

	/**
	 * Set when the hide task runs during a touch, so ACTION_UP knows to run it again.
	 */
	public boolean headerHidePending = false;

	public int footerMinTranslation;

	public int footerMaxTranslation;

	public int footerFastHideOffset = 0; 

	public int footerTranslation = 0; 

	public boolean footerFastHide = false; 

	public boolean footerAutoHide = true; 

	public int footerAutoHideSpeed = 200; 

	public int footerPercentageToHide = 40; 

	public Handler footerHandler = new Handler();

	public boolean footerHidePending = false;

	public boolean headerEnabled = true; 

	public boolean footerEnabled = true; 


	public ConcealerNestedScrollView(Context context) {
		super(context);
	}

	public ConcealerNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConcealerNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
		// Forwards pre-scroll to the nested-scrolling parent and consumes none of it here.
		dispatchNestedPreScroll(dx, dy, consumed, null);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {

		super.onScrollChanged(l, t, oldl, oldt);

		// mantain t and dy
		this.scrollY = t;
		this.scrollDy = oldt - t;

		if (headerView != null) {

			if (headerEnabled) {

				if (headerAutoHide) { 
					headerHandler.removeCallbacks(headerHideTask);
				}

				// Example with min -100, max 0: scrolling from 0 to 30 gives scrollDy -30 and
				// translation -30; past -100 it is clamped.
				if (scrollDy < 0 && headerTranslation > headerMinTranslation) { // 微头部视图向上滚动 while the concealer view has to scroll up

					// With fast hide on and scrollY past max plus the offset, the step is doubled,
					// e.g. -30 becomes -60.
					final int step = (!headerFastHide || scrollY <= headerMaxTranslation + headerFastHideOffset) ? scrollDy
							: scrollDy*2; 

					headerTranslation = headerTranslation + step;
					if (headerTranslation < headerMinTranslation) headerTranslation = headerMinTranslation;

					headerView.setTranslationY(headerTranslation);

				} else if (scrollDy > 0 && headerTranslation < headerMaxTranslation) { // 微头部视图向下滚动 while the concealer view has to scroll down


					// While scrollY is still less than headerMaxTranslation, the show step is
					// tripled so the header comes back before the top is reached.
					final int step = (scrollY < headerMaxTranslation) ? scrollDy*3 : scrollDy; 

					headerTranslation = headerTranslation + step;
					// Within 5 px of the top the header is forced fully shown, whatever the step.
					if(scrollY<5){
						headerTranslation = headerMaxTranslation; 
					}
					if (headerTranslation > headerMaxTranslation)
						headerTranslation = headerMaxTranslation;

					headerView.setTranslationY(headerTranslation);
				}

				if (headerAutoHide) { 
					// Rescheduled on every scroll, so the snap runs only after 70 ms with no
					// scrolling.
					headerHandler.postDelayed(headerHideTask, 70);
					headerHidePending = false;
				}

			}

		}

		if (footerView != null) {

			if (footerEnabled) {

				if (footerAutoHide) {
					footerHandler.removeCallbacks(footerHideTask);
				}

				if (scrollDy < 0 && footerTranslation > footerMinTranslation) { // While the concealer view has to scroll down

					final int step = (!footerFastHide || scrollY <= footerMaxTranslation + footerFastHideOffset) ? scrollDy
							: scrollDy*2; 

					footerTranslation = footerTranslation + step;
					if (footerTranslation < footerMinTranslation)
						footerTranslation = footerMinTranslation;

					// Negated, so a negative footerTranslation moves the footer down, away from
					// the header's direction.
					footerView.setTranslationY(-footerTranslation);
				}
				else if (scrollDy > 0 && footerTranslation< footerMaxTranslation) { 

					final int step = (scrollY<footerMaxTranslation) ? scrollDy*3 : scrollDy; 

					footerTranslation = footerTranslation + step;
					if(scrollY<5) footerTranslation = footerMaxTranslation; 
					if (footerTranslation > footerMaxTranslation) footerTranslation = footerMaxTranslation;

					footerView.setTranslationY(-footerTranslation);

				}

				if (footerAutoHide) {
					footerHandler.postDelayed(footerHideTask, 70);
					footerHidePending = false;
				}

			}

		}

	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
		}

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			touching = false;
			if (headerAutoHide && headerHidePending && headerEnabled) headerHandler.post(headerHideTask);
			if (footerAutoHide && footerHidePending && footerEnabled) footerHandler.post(footerHideTask);
		}

		return super.onTouchEvent(ev);
	}


	/**
	 * Snaps the header to one end. A translation above the threshold (e.g. -30 > -40) shows it
	 * fully. Otherwise it is hidden only when scrolled past max plus the fast-hide offset, and
	 * shown in all other cases. While a finger is down it only marks itself pending.
	 */
	public Runnable headerHideTask = new Runnable() {

		@Override
		public void run() {

			headerHidePending = true; 

			if (!touching) { 
				if (headerTranslation > (headerPercentageToHide/100f) * headerMinTranslation ) {
					headerTranslation = headerMaxTranslation;

					// Below Honeycomb only the stored translation changes; no animation is run.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						headerView.animate().translationY(headerMaxTranslation).setDuration(headerAutoHideSpeed).withLayer();
					}
				}
				else if(scrollY > headerMaxTranslation+headerFastHideOffset)
				{
					headerTranslation = headerMinTranslation;
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						headerView.animate().translationY(headerMinTranslation).setDuration(headerAutoHideSpeed).withLayer();
					}

				}
				else {
					headerTranslation = headerMaxTranslation;

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						headerView.animate().translationY(headerMaxTranslation).setDuration(headerAutoHideSpeed).withLayer();
					}
				}
			}
		}

	};

	/**
	 * Same snapping rules as headerHideTask, applied to the footer with its translation negated.
	 */
	public Runnable footerHideTask = new Runnable() {

		@Override
		public void run() {

			footerHidePending = true;

			if (!touching){

				if (footerTranslation>(footerPercentageToHide/100f)*footerMinTranslation ){
					footerTranslation = footerMaxTranslation;

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						footerView.animate().translationY(-footerMaxTranslation).setDuration(footerAutoHideSpeed).withLayer();
					}
				}
				else if(scrollY > footerMaxTranslation+footerFastHideOffset)
				{
					footerTranslation = footerMinTranslation; 

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						footerView.animate().translationY(-footerMinTranslation).setDuration(footerAutoHideSpeed).withLayer();
					}

				}
				else{
					footerTranslation = footerMaxTranslation;

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						footerView.animate().translationY(-footerMaxTranslation).setDuration(footerAutoHideSpeed).withLayer();
					}
				}
			}
		}

	};

	/**
	 * Plain setters for the auto-hide, speed, fast-hide and threshold settings; the hide tasks and
	 * scroll handling read the new values on their next run.
	 */
	public void setHeaderAutoHide(boolean autoHide) { this.headerAutoHide = autoHide; }
	public void setHeaderAutoHideSpeed(int headerAutoHideSpeed) { this.headerAutoHideSpeed = headerAutoHideSpeed; }
	public void setHeaderFastHide(boolean fastHide) { this.headerFastHide = fastHide; }
	public void setHeaderPercentageToHide(int percentage) { this.headerPercentageToHide = percentage; }

	public void setFooterAutoHide(boolean autoHide) { this.footerAutoHide = autoHide;}
	public void setFooterAutoHideSpeed(int footerAutoHideSpeed) { this.footerAutoHideSpeed = footerAutoHideSpeed;}
	public void setFooterFastHide(boolean fastHide) { this.footerFastHide = fastHide;}
	public void setFooterPercentageToHide(int percentage) { this.footerPercentageToHide = percentage;}

}
