package f.i.b.n.repository;

import app.framework.mvvm.repository.BaseRepository;

/**
 * Declares no members of its own; all behaviour comes from BaseRepository.
 */
public class NeoNowRepository extends BaseRepository {

}
