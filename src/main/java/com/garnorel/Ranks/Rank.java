package com.garnorel.Ranks;

import java.util.ArrayList;

/**
 * A configured rank with an id, a display name, a weight and a list of cost entries. Ranks compare
 * by weight alone, lightest first, and equal weights compare as equal.
 */
public class Rank implements Comparable<Rank> {
    public String rankID, rankName;
    public int weight;
    public ArrayList<String> cost;

    public Rank(String rankID, String rankName, int weight, ArrayList<String> cost) {
        this.rankID = rankID;
        this.rankName = rankName;
        this.weight = weight;
        this.cost = cost;
    }

    @Override
    public int compareTo(Rank other) { return Integer.compare(weight, other.weight); }
}
