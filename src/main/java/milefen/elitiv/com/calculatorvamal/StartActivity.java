/*
 * Hosts a swipeable pager of MainPagerAdapter pages, with an animated dot indicator and a title
 * line. onCreate inflates the layout, sets the light font on the title, attaches the adapter,
 * registers itself as the page listener and links the indicator to the pager. It then shows the
 * registration title for the starting page, and onPageSelected keeps the title in step as the user
 * changes pages.
 */
package milefen.elitiv.com.calculatorvamal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import milefen.elitiv.com.calculatorvamal.adapter.MainPagerAdapter;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivity
  extends AppCompatActivity
  implements ViewPager.OnPageChangeListener
{
  /**
   * Bound in onCreate before the listener is registered, since onPageSelected writes to it.
   */
  private TextView indicatorText;
  
  /**
   * Left empty because only page selection changes the title.
   */
  public void onPageScrolled(int paramInt, float paramFloat, int paramInt1) {}
  
  // Shows the title of the selected page
  public void onPageSelected(int paramInt)
  {
    TextView localTextView;
    String str;
    // Pages 0, 1 and 2 show the registration, taxes and testing titles, and any other index falls
    // back to the registration title, as page 0 does.
    switch (paramInt)
    {
    default: 
      localTextView = this.indicatorText;
      if (localTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentIndicator");
      }
      str = getResources().getString(R.string.car_registration);
      break;
    case 0: 
      localTextView = this.indicatorText;
      if (localTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentIndicator");
      }
      str = getResources().getString(R.string.car_registration);
      break;
    case 1: 
      localTextView = this.indicatorText;
      if (localTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentIndicator");
      }
      str = getResources().getString(R.string.car_taxes);
      break;
    case 2: 
      localTextView = this.indicatorText;
      if (localTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentIndicator");
      }
      str = getResources().getString(R.string.car_testing);
    }
    localTextView.setText(str);
  }
  
  public void onPageScrollStateChanged(int paramInt) {}
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_start);
    // Loaded directly from assets because an activity lacks the BaseFragment helpers, and a
    // missing file throws here.
    Typeface localTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
    Intrinsics.checkExpressionValueIsNotNull(localTypeface, "Typeface.createFromAsset\u2026sets, \"Roboto-Light.ttf\")");
    View localView = findViewById(R.id.pager);
    Intrinsics.checkExpressionValueIsNotNull(localView, "findViewById(R.id.pager)");
    ViewPager localViewPager = (ViewPager)localView;
    localView = findViewById(R.id.pageIndicatorView);
    Intrinsics.checkExpressionValueIsNotNull(localView, "findViewById(R.id.pageIndicatorView)");
    PageIndicatorView localPageIndicatorView = (PageIndicatorView)localView;
    localView = findViewById(R.id.fragmentIndicator);
    Intrinsics.checkExpressionValueIsNotNull(localView, "findViewById(milefen.elit\u2026l.R.id.fragmentIndicator)");
    this.indicatorText = (TextView)localView;
    TextView localTextView = this.indicatorText;
    if (localTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fragmentIndicator");
    }
    localTextView.setTypeface(localTypeface);
    // The WORM style sets how the indicator animates between dots.
    localPageIndicatorView.setAnimationType(AnimationType.WORM);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    localViewPager.setAdapter(new MainPagerAdapter(fragmentManager));
    localViewPager.addOnPageChangeListener(this);
    // Linking the indicator to the pager lets it follow the pager's page count and current
    // position.
    localPageIndicatorView.setViewPager(localViewPager);
    localTextView = this.indicatorText;
    if (localTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fragmentIndicator");
    }
    // Page 0's title is set here directly rather than left to the listener for the starting page.
    localTextView.setText(getResources().getString(R.string.car_registration));
  }
}
