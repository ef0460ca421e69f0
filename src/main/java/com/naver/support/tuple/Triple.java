package com.naver.support.tuple;

/**
 * Container to ease passing around a tuple of three objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on
 * each of the contained objects.
 */
public class Triple<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    /**
     * Constructor for a Triple.
     *
     * @param first  the first object in the Triple, nullable
     * @param second the second object in the Triple, nullable
     * @param third  the third object in the Triple, nullable
     */
    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link Triple} to which this one is to be checked for equality
     * @return true if the underlying objects of the Triple are all considered
     * equal to the first, second and third objects of this object.
     */
    @Override
    public boolean equals(Object o) {
        // Any Triple, whatever its type arguments, can be equal when all three components are
        // equal.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> p = (Triple<?, ?, ?>) o;
        return equalsNullSafe(p.first, first) && equalsNullSafe(p.second, second) && equalsNullSafe(p.third, third);
    }

    private static boolean equalsNullSafe(Object o1, Object o2) {
        // Null equals only null; otherwise o1.equals decides.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Triple
     */
    @Override
    public int hashCode() {
        // XOR of the component hashes, so any reordering of the same three values gives the same
        // hash; a null component adds 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode()) ^ (third == null ? 0 : third.hashCode());
    }

    /**
     * Convenience method for creating an appropriately typed triple.
     *
     * @param a the first object in the Triple
     * @param b the second object in the Triple
     * @param c the third object in the Triple
     * @return a Triple that is templatized with the types of a, b and c
     */
    public static <A, B, C> Triple<A, B, C> of(A a, B b, C c) {
        return new Triple<>(a, b, c);
    }

    @Override
    public String toString() {
        return "Triple{" + first + " " + second + " " + third + "}";
    }
}
