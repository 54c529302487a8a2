/*
 * Checks shop pricing and the list rows: a purchase changes price, count and strength, and both
 * adapters colour the price and pick the row background by whether the money covers the price.
 */
package com.fenririo.knightattacksilver.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenririo.knightattacksilver.R;
import com.fenririo.knightattacksilver.classes.karacters.Duck;
import com.fenririo.knightattacksilver.classes.karacters.Jedi;
import com.fenririo.knightattacksilver.classes.karacters.Karacter;
import com.fenririo.knightattacksilver.classes.karacters.NakedKnight;
import com.fenririo.knightattacksilver.classes.kitems.Bomb;
import com.fenririo.knightattacksilver.classes.kitems.GoldenBomb;
import com.fenririo.knightattacksilver.classes.kitems.Kitem;
import com.fenririo.knightattacksilver.classes.kitems.Multiplicator2;
import com.fenririo.knightattacksilver.classes.kitems.Multiplicator4;
import com.fenririo.knightattacksilver.classes.kitems.SaintBomb;
import com.fenririo.knightattacksilver.classes.kitems.Tomato;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void soldierPriceGrowsByAFifthUpToTheIntCap() {
		Karacter jedi = new Jedi();
		jedi.buyOne();
		// One buy leaves 1200000; a hundred more would overflow an int, but the price stops at
		// Integer.MAX_VALUE.
		assertEquals(1200000, jedi.getPrice().intValue());
		for (int i = 0; i < 100; i++) {
			jedi.buyOne();
		}
		assertEquals(101, jedi.getCount());
		assertEquals(Integer.MAX_VALUE, jedi.getPrice().intValue());
	}

	@Test
	public void bombsGrowPriceByHalfAndStrengthByTheirOwnRate() {
		Kitem[] items = { new Tomato(), new Bomb(), new SaintBomb(), new GoldenBomb() };
		long[] prices = { 3, 300, 15000, 1500000 };
		// After one buy the tomato's strength goes from the 10 its row shows to 12.
		long[] strengths = { 12, 4800, 180000, 7500000 };
		for (int i = 0; i < items.length; i++) {
			items[i].buyOne();
			assertEquals(prices[i], items[i].getPrice().longValue());
			assertEquals(strengths[i], items[i].getStrength());
			assertEquals(1, items[i].getCount());
		}
	}

	@Test
	public void multiplicatorPricesJumpWhileTheyFitInAnInt() {
		Kitem times4 = new Multiplicator4();
		times4.buyOne();
		assertEquals(48600000, times4.getPrice().intValue());
		// A single buy leaves the x4 multiplier at count 2.
		assertEquals(2, times4.getCount());

		Kitem times2 = new Multiplicator2();
		times2.buyOne();
		times2.buyOne();
		assertEquals(225000000, times2.getPrice().intValue());
		// ten times the next price would pass Integer.MAX_VALUE: only the half is added
		times2.buyOne();
		assertEquals(337500000, times2.getPrice().intValue());
	}

	@Test
	public void soldierRowsAreAffordableFromTheExactPrice() {
		KaracterAdapter adapter = new KaracterAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<Karacter>(Arrays.asList(new Duck(), new NakedKnight())));
		// 10 coins exactly meet the duck's price, so its row is black and active; the naked
		// knight's is not.
		adapter.money = 10;
		View duck = adapter.getView(0, null, null);
		assertRow(duck, Color.BLACK, R.drawable.bt_perso_active);
		assertRow(adapter.getView(1, null, null), Color.RED, R.drawable.bt_perso_inactive);
		adapter.money = 9;
		// The duck's row passed back as convertView with 9 coins must turn red and inactive, so
		// reused rows are restyled.
		assertRow(adapter.getView(0, duck, null), Color.RED, R.drawable.bt_perso_inactive);
	}

	@Test
	public void itemRowsHideZeroStrengthAndMissingImagesOnlyForThoseItems() {
		KitemAdapter adapter = new KitemAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<Kitem>(Arrays.asList(new Tomato(), new Multiplicator2())));
		adapter.money = 2;
		View row = adapter.getView(1, null, null);
		// GONE removes the strength line, while INVISIBLE hides the image but keeps its space.
		assertEquals(View.GONE, row.findViewById(R.id.item_kitem_strength_layout).getVisibility());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.item_kitem_image).getVisibility());
		assertRow(row, Color.RED, R.drawable.bt_perso_inactive);
		// the recycled row shows the tomato's strength and image again
		row = adapter.getView(0, row, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_kitem_strength_layout).getVisibility());
		assertEquals("10", ((TextView) row.findViewById(R.id.item_kitem_strength)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_kitem_image).getVisibility());
		assertRow(row, Color.BLACK, R.drawable.bt_perso_active);
	}

	/**
	 * Checks the price colour and the resource the row background was created from.
	 */
	static void assertRow(View row, int priceColor, int background) {
		assertEquals(priceColor, ((TextView) row.findViewById(R.id.item_kitem_price)).getCurrentTextColor());
		assertEquals(background, shadowOf(row.getBackground()).getCreatedFromResId());
	}
}
