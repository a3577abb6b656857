/*
 * A list of items with non-negative integer weights, where next picks an item at random with
 * probability proportional to its weight through RandomUtils.weightedIndex.
 */
package app.util;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class WeightedList<T>
{
	private List<T> items = new ArrayList<T>();
	private List<Integer> weights = new ArrayList<Integer>();
	
	public void add(T item)
	{
		addWeighted(item, 1);
	}
	
	public void addWeighted(T item, int weight)
	{
		Preconditions.checkArgument(weight >= 0);
		
		items.add(item);
		weights.add(weight);
	}
	
	/**
	 * Returns null when empty; if every weight is zero, weightedIndex throws
	 * IllegalArgumentException.
	 */
	public T next()
	{
		if(items.isEmpty())
			return null;
		
		int size = weights.size();
		int[] weights = new int[size];
		
		for(int c = 0; c < size; c++)
			weights[c] = this.weights.get(c);
		
		int index = RandomUtils.weightedIndex(weights);
		
		return items.get(index);
	}
}
