package milefen.elitiv.com.calculatorvamal;

import a.g.e;

import android.os.Bundle;
import android.support.v4.a.h;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import milefen.elitiv.com.calculatorvamal.keyboard.FuelCalculator;

import java.util.HashMap;

public final class ResultFragment
  extends BaseFragment
  implements View.OnTouchListener
{
  public static final Factory factory = new Factory(null);
  private HashMap _$_findViewCache;
  private boolean hybrid;
  private String priceValue;
  private View resultView;
  private TextView resultText;
  private FrameLayout resultLayout;
  
  /**
   * Requires resultView to be inflated first. setupViews then depends on both views found here.
   */
  private final void bindViews()
  {
    Object localObject = this.resultView;
    if (localObject == null) {
      a.c.b.c.b("resultView");
    }
    localObject = ((View)localObject).findViewById(R.id.price_placeholder);
    a.c.b.c.a(localObject, "resultView.findViewById(R.id.price_placeholder)");
    this.resultText = ((TextView)localObject);
    localObject = this.resultView;
    if (localObject == null) {
      a.c.b.c.b("resultView");
    }
    localObject = ((View)localObject).findViewById(R.id.result_layout);
    a.c.b.c.a(localObject, "resultView.findViewById(R.id.result_layout)");
    this.resultLayout = ((FrameLayout)localObject);
    setupViews();
  }
  
  // Whole price in MDL; for hybrids the halved price is shown as well
  private final String formatPrice(String paramString)
  {
    paramString = stripFraction(paramString);
    String str = stripFraction(String.valueOf(Double.parseDouble(paramString) / 2.0D));
    if (this.hybrid) {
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
      a.c.b.c.b("resultLayout");
    }
    localFrameLayout.setOnTouchListener((View.OnTouchListener)this);
  }
  
  private final void setupViews()
  {
    TextView localTextView = this.resultText;
    if (localTextView == null) {
      a.c.b.c.b("resultText");
    }
    applyBebasFont(localTextView);
    setupTouchListener();
    showPrice();
  }
  
  private final void showPrice()
  {
    TextView localTextView = this.resultText;
    if (localTextView == null) {
      a.c.b.c.b("resultText");
    }
    // Stays null when the fragment was created without arguments.
    String str = this.priceValue;
    if (str == null) {
      a.c.b.c.a();
    }
    localTextView.setText((CharSequence)formatPrice(str));
  }
  
  // Drops everything from the first '.' on; keeps the input if splitting fails
  private final String stripFraction(String paramString)
  {
    try
    {
      paramString = (String)e.a((CharSequence)paramString, new String[] { "." }, false, 0, 6, null).get(0);
    }
    catch (Exception localException) {}
    return paramString;
  }
  
  public View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    if (paramLayoutInflater == null) {
      a.c.b.c.a();
    }
    // attachToRoot is false because the host container attaches the returned view itself.
    View localView = paramLayoutInflater.inflate(R.layout.fragment_result, paramViewGroup, false);
    a.c.b.c.a(localView, "inflater!!.inflate(R.lay\u2026result, container, false)");
    this.resultView = localView;
    bindViews();
    localView = this.resultView;
    if (localView == null) {
      a.c.b.c.b("resultView");
    }
    return localView;
  }
  
  @Override
  public void _$_clearFindViewByIdCache()
  {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }
  
  public void f(Bundle paramBundle)
  {
    super.f(paramBundle);
    // Without arguments, priceValue stays null and hybrid stays false.
    if (c() != null)
    {
      this.priceValue = c().getString(FuelCalculator.Args.Keys.resultKey());
      this.hybrid = c().getBoolean(FuelCalculator.Args.Keys.hybridKey());
    }
  }
  
  // Any touch on the result removes this fragment
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    h().a().a((h)this).c();
    // Returns false, so the touch is not consumed.
    return false;
  }
  
  public void r()
  {
    super.r();
    _$_clearFindViewByIdCache();
  }
  
  public static final class Factory
  {
    private Factory() {}
    
    /**
     * The argument is ignored; it only selects this constructor.
     */
    public Factory(a.c.b.a_2 marker)
    {
      this();
    }
    
    /**
     * The keys written here are the same keys read back in f, so the two must stay in step.
     */
    public final ResultFragment newInstance(String paramString, boolean paramBoolean)
    {
      a.c.b.c.b(paramString, "result");
      ResultFragment localResultFragment = new ResultFragment();
      Bundle localBundle = new Bundle();
      String str = FuelCalculator.Args.Keys.resultKey();
      localBundle.putString(str, paramString);
      paramString = FuelCalculator.Args.Keys.hybridKey();
      localBundle.putBoolean(paramString, paramBoolean);
      localResultFragment.b(localBundle);
      return localResultFragment;
    }
  }
}
