package milefen.elitiv.com.calculatorvamal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.a.h;
import android.support.v4.a.s;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

/**
 * Base for the calculator fragments. It loads two typefaces and applies them to views. The apply
 * methods rely on f having already run; before that the typeface fields are null.
 */
public class BaseFragment
  extends h
{
  /**
   * Only cleared in this class, never filled.
   */
  private HashMap _$_findViewCache;
  private Typeface bebasNeueFont;
  private Typeface robotoLightFont;
  
  // Adds a result fragment for the given value into the container
  public final void showResult(int paramInt, String paramString, boolean paramBoolean)
  {
    a.c.b.c.b(paramString, "result");
    s locals = h().a();
    locals.a(paramInt, (h)ResultFragment.factory.newInstance(paramString, paramBoolean));
    // Each call commits another result fragment; earlier ones are not removed here.
    locals.c();
  }
  
  public void _$_clearFindViewByIdCache()
  {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }
  
  public final void applyBebasFont(TextView paramTextView)
  {
    a.c.b.c.b(paramTextView, "text");
    Typeface localTypeface = this.bebasNeueFont;
    if (localTypeface == null) {
      a.c.b.c.b("debaseNeu");
    }
    paramTextView.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(Button paramButton)
  {
    a.c.b.c.b(paramButton, "button");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      a.c.b.c.b("geosansLight");
    }
    paramButton.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(EditText paramEditText)
  {
    a.c.b.c.b(paramEditText, "text");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      a.c.b.c.b("geosansLight");
    }
    paramEditText.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(NumberPicker paramNumberPicker)
  {
    a.c.b.c.b(paramNumberPicker, "picker");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      a.c.b.c.b("geosansLight");
    }
    paramNumberPicker.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(ToggleButton paramToggleButton)
  {
    a.c.b.c.b(paramToggleButton, "toggleButton");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      a.c.b.c.b("geosansLight");
    }
    paramToggleButton.setTypeface(localTypeface);
  }
  
  /**
   * Loads both typefaces from assets after the parent setup, so every fragment gets its own
   * instances.
   */
  public void f(Bundle paramBundle)
  {
    super.f(paramBundle);
    Context localContext = e();
    a.c.b.c.a(localContext, "context");
    Typeface localTypeface = Typeface.createFromAsset(localContext.getAssets(), "BebasNeue.otf");
    a.c.b.c.a(localTypeface, "Typeface.createFromAsset\u2026.assets, \"BebasNeue.otf\")");
    this.bebasNeueFont = localTypeface;
    localContext = e();
    a.c.b.c.a(localContext, "context");
    localTypeface = Typeface.createFromAsset(localContext.getAssets(), "Roboto-Light.ttf");
    a.c.b.c.a(localTypeface, "Typeface.createFromAsset\u2026sets, \"Roboto-Light.ttf\")");
    this.robotoLightFont = localTypeface;
  }
  
  public void r()
  {
    // Cached view lookups are cleared only after the parent's teardown has run.
    super.r();
    _$_clearFindViewByIdCache();
  }
}
