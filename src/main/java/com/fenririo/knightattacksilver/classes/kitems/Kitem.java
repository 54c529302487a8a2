/*
 * Abstract base for purchasable items holding strength, price and a purchase count; subclasses set
 * price and strength in their constructors and extend buyOne.
 */
package com.fenririo.knightattacksilver.classes.kitems;

public abstract class Kitem {
	int imageId;
	long strength;
	Number price;
	int count = 0;

	public long getStrength() {
		return strength;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Multiplies the price by 1.5, truncated to int: 2 becomes 3, 200 becomes 300.
	 */
	public void buyOne() {
		count++;
		setPrice((int) (getPrice().floatValue() * 1.5));
	}

	public void setPrice(int newPrice) {
		price = newPrice;
	}

	public Number getPrice() {
		return price;
	}

	public abstract int getImageId();

	public abstract Boolean isForGoldOnly();

	public abstract int getNameId();
}
