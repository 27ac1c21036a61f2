package ixlanex.gmc.bus.fetch;

final class TopicNotifier2 implements Runnable {

	final TopicLoader owner;

	TopicNotifier2(TopicLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Delivers owner.result as it is at run time; skipped without a callback.
		if (owner.callback != null) {
			owner.callback.onTopicLoaded(owner.result);
		}
	}

}
