package unnamed;

public interface PageHost {
    String getPageName();
}
