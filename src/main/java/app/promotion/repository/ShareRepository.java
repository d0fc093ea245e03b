package app.promotion.repository;

import app.base.mvvm.BaseRepository;

/**
 * Holds no logic of its own; ShareViewModel queues its requests through it.
 */
public class ShareRepository extends BaseRepository {
}
