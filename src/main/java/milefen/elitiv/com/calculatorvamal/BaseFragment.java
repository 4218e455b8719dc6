/*
 * Lets calculator fragments add a result fragment into a container and give views the typefaces
 * loaded in onCreate. The intended lifecycle runs onCreate to load fonts, then the apply helpers
 * during view setup, then onDestroyView to clear the view cache, and ResultFragment builds on this
 * chain through its own bindViews.
 */
package milefen.elitiv.com.calculatorvamal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for the calculator fragments. It loads two typefaces and applies them to views. The apply
 * methods rely on onCreate having already run; before that the typeface fields are null.
 */
public class BaseFragment
  extends Fragment
{
  private HashMap viewCache;
  private Typeface bebasNeueFont;
  private Typeface robotoLightFont;
  
  // Adds a result fragment for the given value into the container
  public final void replaceWithResult(int paramInt, String paramString, boolean paramBoolean)
  {
    // The Kotlin intrinsic throws, naming the parameter, if result is null.
    Intrinsics.checkParameterIsNotNull(paramString, "result");
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // Uses add rather than replace, so the result sits on top of the container's current content,
    // and ResultFragment removes itself when touched.
    transaction.add(paramInt, ResultFragment.factory.newInstance(paramString, paramBoolean));
    // commit schedules the transaction to run later on the main thread instead of applying it at
    // once.
    transaction.commit();
  }
  
  public void clearCache()
  {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }
  
  public final void applyBebasFont(TextView paramTextView)
  {
    Intrinsics.checkParameterIsNotNull(paramTextView, "text");
    Typeface localTypeface = this.bebasNeueFont;
    // A null field here means onCreate has not run yet, and the intrinsic throws instead of
    // setting a null typeface.
    if (localTypeface == null) {
      Intrinsics.throwUninitializedPropertyAccessException("debaseNeu");
    }
    paramTextView.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(Button paramButton)
  {
    Intrinsics.checkParameterIsNotNull(paramButton, "button");
    // Every applyLightFont overload shares this one typeface and repeats the same null check for
    // its own view type.
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      Intrinsics.throwUninitializedPropertyAccessException("geosansLight");
    }
    paramButton.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(EditText paramEditText)
  {
    Intrinsics.checkParameterIsNotNull(paramEditText, "text");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      Intrinsics.throwUninitializedPropertyAccessException("geosansLight");
    }
    paramEditText.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(NumberPicker paramNumberPicker)
  {
    Intrinsics.checkParameterIsNotNull(paramNumberPicker, "picker");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      Intrinsics.throwUninitializedPropertyAccessException("geosansLight");
    }
    paramNumberPicker.setTypeface(localTypeface);
  }
  
  public final void applyLightFont(ToggleButton paramToggleButton)
  {
    Intrinsics.checkParameterIsNotNull(paramToggleButton, "toggleButton");
    Typeface localTypeface = this.robotoLightFont;
    if (localTypeface == null) {
      Intrinsics.throwUninitializedPropertyAccessException("geosansLight");
    }
    paramToggleButton.setTypeface(localTypeface);
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The fragment is attached to its host when onCreate runs, and the intrinsic check throws if
    // getContext returns null.
    Context localContext = getContext();
    Intrinsics.checkExpressionValueIsNotNull(localContext, "context");
    // createFromAsset finds the file by name in the app's assets and throws if it is missing,
    // which stops the fragment from being created.
    Typeface localTypeface = Typeface.createFromAsset(localContext.getAssets(), "BebasNeue.otf");
    Intrinsics.checkExpressionValueIsNotNull(localTypeface, "Typeface.createFromAsset\u2026.assets, \"BebasNeue.otf\")");
    this.bebasNeueFont = localTypeface;
    localContext = getContext();
    Intrinsics.checkExpressionValueIsNotNull(localContext, "context");
    localTypeface = Typeface.createFromAsset(localContext.getAssets(), "Roboto-Light.ttf");
    Intrinsics.checkExpressionValueIsNotNull(localTypeface, "Typeface.createFromAsset\u2026sets, \"Roboto-Light.ttf\")");
    this.robotoLightFont = localTypeface;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears the cache on each view teardown, while the fragment and its typefaces stay alive for
    // a later view.
    clearCache();
  }
}
