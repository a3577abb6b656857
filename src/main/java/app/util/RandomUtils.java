/*
 * Random choices of booleans, bounded ints, collection elements and weighted indices, all drawn
 * from one shared Random and guarded by Guava argument checks that throw on null, empty or
 * out-of-range input.
 */
package app.util;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class RandomUtils
{   
    /**
     * Every method here draws from this one instance, so replacing it changes the results of them
     * all.
     */
    protected static Random random = new Random(); 
    
    public static boolean randomBoolean()
    {
    	return nextBoolean();
    }
    
    public static boolean nextBoolean()
    {
        return random.nextBoolean();
    }
    
    public static <T> T randomElement(Collection<T> collection)
    {
    	Preconditions.checkNotNull(collection);
    	Preconditions.checkArgument(!collection.isEmpty());
        int i = randomIndex(collection.size());
        // The collection is copied into a new list on each call, so the pick follows the
        // collection's iteration order and costs time linear in its size.
        return new ArrayList<T>(collection).get(i);
    }
    
    public static int randomIndex(int upperBound)
    {
    	Preconditions.checkArgument(upperBound > 0);
        // The bound is exclusive: randomIndex(3) yields 0, 1 or 2.
        return randomInt(0, upperBound - 1);
    }
    
    public static int randomInt(int min, int max)
    {
    	Preconditions.checkArgument(min <= max, "Max must be greater than or equal to min.");
        // Both ends are inclusive: randomInt(3, 5) calls nextInt(3), giving 0 to 2, then adds 3.
        return min + random.nextInt(max - min + 1);
    }
    
    public static int weightedIndex(int[] weights)
	{
		Preconditions.checkNotNull(weights);
		Preconditions.checkArgument(weights.length != 0, "Empty distribution table was passed.");
		
		for(int weight : weights)
			Preconditions.checkArgument(weight >= 0, "No distribution weight can be negative.");
		
		// cumulative weights: each entry is the running total up to that index
		int[] weightTable = new int[weights.length];
		int total = 0;
		
		for(int c = 0; c < weightTable.length; c++)
		{			
			total += weights[c];			
			weightTable[c] = total;
		}
		
		Preconditions.checkArgument(total != 0, "All weights are zero.");
		
		// With weights {2, 0, 3} the table is {2, 2, 5} and the draw falls in 0 to 4; draws 0 and
		// 1 pick index 0, draws 2 to 4 pick index 2, and the zero weight is never chosen.
		int relativePercent = random.nextInt(total);
				
		for(int c = 0; c < weightTable.length; c++)		
			if(relativePercent < weightTable[c])
				return c;		
		
		throw new IllegalStateException("We should never enter here");
	}
}
