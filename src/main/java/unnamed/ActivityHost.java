package unnamed;

public interface ActivityHost {
    BroadcastReceiverMap createBroadcastReceiverMap();
}
