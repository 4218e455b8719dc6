/*
 * Shows a calculated price in whole MDL, adds a halved figure for hybrids, and removes itself when
 * touched. Factory.newInstance packs the price string and hybrid flag into arguments, and onCreate
 * reads them back. onCreateView then inflates the layout and calls bindViews, which finds the text
 * and frame and passes on to setupViews to set the font, touch listener and formatted price. If no
 * arguments arrive, priceValue stays null and showPrice throws when the view is built.
 */
package milefen.elitiv.com.calculatorvamal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import milefen.elitiv.com.calculatorvamal.keyboard.FuelCalculator;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResultFragment
  extends BaseFragment
  implements View.OnTouchListener
{
  /**
   * One shared factory instance, built through the public constructor that takes a marker and
   * forwards to the private one.
   */
  public static final Factory factory = new Factory(null);
  private HashMap viewCache;
  /**
   * Defaults to false when the fragment was created without arguments.
   */
  private boolean hybrid;
  private String priceValue;
  private View resultView;
  private TextView resultText;
  private FrameLayout resultLayout;
  
  private final void bindViews()
  {
    Object localObject = this.resultView;
    if (localObject == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultView");
    }
    localObject = ((View)localObject).findViewById(R.id.price_placeholder);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "resultView.findViewById(R.id.price_placeholder)");
    this.resultText = ((TextView)localObject);
    localObject = this.resultView;
    if (localObject == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultView");
    }
    localObject = ((View)localObject).findViewById(R.id.result_layout);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "resultView.findViewById(R.id.result_layout)");
    this.resultLayout = ((FrameLayout)localObject);
    // Runs only once both views are bound, since setupViews reads resultText and resultLayout.
    setupViews();
  }
  
  // Whole price in MDL; for hybrids the halved price is shown as well
  private final String formatPrice(String paramString)
  {
    paramString = stripFraction(paramString);
    // Example: "15.7" becomes "15", parses to 15.0, halves to 7.5, and is stripped to "7";
    // parseDouble throws NumberFormatException on text that is not a number.
    String str = stripFraction(String.valueOf(Double.parseDouble(paramString) / 2.0D));
    if (this.hybrid) {
      // For "15.7" this gives "15 MDL", a blank line, "HYBRID", then "7 MDL".
      paramString = paramString + " MDL\n\nHYBRID\n" + str + " MDL";
    } else {
      paramString = stripFraction(paramString) + " MDL";
    }
    return paramString;
  }
  
  private final void setupTouchListener()
  {
    FrameLayout localFrameLayout = this.resultLayout;
    if (localFrameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultLayout");
    }
    localFrameLayout.setOnTouchListener(this);
  }
  
  private final void setupViews()
  {
    TextView localTextView = this.resultText;
    if (localTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultText");
    }
    applyBebasFont(localTextView);
    setupTouchListener();
    showPrice();
  }
  
  private final void showPrice()
  {
    TextView localTextView = this.resultText;
    if (localTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultText");
    }
    String str = this.priceValue;
    if (str == null) {
      Intrinsics.throwNpe();
    }
    localTextView.setText(formatPrice(str));
  }
  
  // Drops everything from the first '.' on; keeps the input if splitting fails
  private final String stripFraction(String paramString)
  {
    try
    {
      // Splits on a literal dot, not a regex, and element 0 is the text before the first dot or
      // the whole string if there is none: "120.50" gives "120".
      paramString = StringsKt.split(paramString, new String[] { "." }, false, 0).get(0);
    }
    catch (Exception localException) {}
    return paramString;
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    if (paramLayoutInflater == null) {
      Intrinsics.throwNpe();
    }
    // With attachToRoot false the container only supplies layout parameters, and the fragment
    // manager attaches the returned view itself.
    View localView = paramLayoutInflater.inflate(R.layout.fragment_result, paramViewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(localView, "inflater!!.inflate(R.lay\u2026result, container, false)");
    this.resultView = localView;
    bindViews();
    localView = this.resultView;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultView");
    }
    return localView;
  }
  
  @Override
  public void clearCache()
  {
    // Each class has its own private viewCache, and this override clears the one declared here.
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (getArguments() != null)
    {
      // Uses the same FuelCalculator keys that Factory writes, so a renamed key must change in
      // both places.
      this.priceValue = getArguments().getString(FuelCalculator.Args.Keys.resultKey());
      this.hybrid = getArguments().getBoolean(FuelCalculator.Args.Keys.hybridKey());
    }
  }
  
  // Any touch on the result removes this fragment
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // The removal runs asynchronously after commit, and returning false passes the event on to the
    // frame's own touch handling.
    getFragmentManager().beginTransaction().remove(this).commit();
    return false;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    clearCache();
  }
  
  public static final class Factory
  {
    private Factory() {}
    
    public Factory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    /**
     * The keys written here are the same keys read back in onCreate, so the two must stay in step.
     */
    public final ResultFragment newInstance(String paramString, boolean paramBoolean)
    {
      Intrinsics.checkParameterIsNotNull(paramString, "result");
      ResultFragment localResultFragment = new ResultFragment();
      Bundle localBundle = new Bundle();
      // Arguments are kept when the framework recreates the fragment, which constructor parameters
      // are not, so the values travel in a Bundle.
      localBundle.putString(FuelCalculator.Args.Keys.resultKey(), paramString);
      localBundle.putBoolean(FuelCalculator.Args.Keys.hybridKey(), paramBoolean);
      localResultFragment.setArguments(localBundle);
      return localResultFragment;
    }
  }
}
