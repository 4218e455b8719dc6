/*
 * Supplies the three pages of a view pager, building each page's fragment through that fragment's
 * factory when the pager asks for a position.
 */
package milefen.elitiv.com.calculatorvamal.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import milefen.elitiv.com.calculatorvamal.registration.CarRegistrationFragment;
import milefen.elitiv.com.calculatorvamal.taxes.TaxesFragment;
import milefen.elitiv.com.calculatorvamal.testing.TestingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 1 and 2 get the taxes and testing pages. Position 0, or any other value, falls
        // through to the registration page.
        switch (position) {
            case 1:
                return TaxesFragment.factory.create();
            case 2:
                return TestingFragment.factory.create();
        }
        return CarRegistrationFragment.FACTORY.create();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
