/*
 * Abstract base for purchasable characters: subclasses set price in their constructors and supply
 * strength, image, name and the gold-only flag.
 */
package com.fenririo.knightattacksilver.classes.karacters;

public abstract class Karacter {
	int life = 1;
	int count = 0;
	Number price;

	String name;
	int strength;

	public int getLife() {
		return life;
	}

	public int getCount() {
		return count;
	}

	public void setPrice(int newPrice) {
		price = newPrice;
	}

	public Number getPrice() {
		return price;
	}

	/**
	 * Counts the purchase and multiplies the price by 1.2, truncated to int: 500 becomes 600, then
	 * 720, then 864.
	 */
	public void buyOne() {
		count++;
		setPrice((int) (getPrice().floatValue() * 1.2));
	}

	public abstract int getStrength();

	public abstract int getImageId();

	public abstract Boolean isForGoldOnly();

	public abstract int getNameId();
}
