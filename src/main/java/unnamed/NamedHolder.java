package unnamed;

public interface NamedHolder {
    NameValue getName();
}
