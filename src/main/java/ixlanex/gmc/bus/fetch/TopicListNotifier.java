package ixlanex.gmc.bus.fetch;

final class TopicListNotifier implements Runnable {
	final TopicListBus owner;
	
	TopicListNotifier(final TopicListBus owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Reads topicListListener and topics when it runs, so the latest values are delivered.
	 */
	public final void run() {
			if(this.owner.topicListListener != null) {
				this.owner.topicListListener.onTopicsLoaded(owner.topics);
			}
        }
	}
