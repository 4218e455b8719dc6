/*
 * Resolves the app's launcher activity through the package manager and runs it through
 * Robolectric's lifecycle with the launcher intent. It then walks the visible view tree
 * depth-first, printing texts and picker values, and draws the decor view into a bitmap that it
 * writes out.
 */
package milefen.elitiv.com.calculatorvamal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on its host here, Robolectric: the launcher activity that the manifest names is
 * started as Android starts it, the texts on its screen are printed and a picture of its window is
 * saved as target/start.png. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Drawing yields real pixels only because the class runs in NATIVE graphics mode.
     */
    @Test
    public void start() throws Exception {
        // Limiting the intent to the app's own package keeps other launcher activities from
        // matching.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // If no launcher matches, resolveActivity returns null and this line fails. A class that
        // is not an Activity fails asSubclass with a ClassCastException.
        Class<? extends Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the window is laid out before its
        // size is read.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

        View window = activity.getWindow().getDecorView();
        printTexts(window);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not shown, or lies wholly clipped, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            String[] labels = picker.getDisplayedValues();
            // Displayed labels start at the minimum value: with min 2007 and value 2013, labels[6]
            // is printed.
            System.out.println(labels == null ? String.valueOf(picker.getValue()) : labels[picker.getValue() - picker.getMinValue()]);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
