package unnamed;

/** Parameter type of FbViewPager.setRatio (whose body is empty). */
public final class AspectRatio {
    public int width;
    public int height;
}
