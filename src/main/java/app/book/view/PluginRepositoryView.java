/*
 * Callbacks through which repository loading reports to a screen: one repository, one page of the
 * list, or an error message.
 */
package app.book.view;

import com.lanretec.bean.PluginRepository;

import java.util.List;

public interface PluginRepositoryView {

    void showError(String msg);

    void onPluginRepositoryLoaded(PluginRepository repository);

    /**
     * One page of the repository list, with the city it is for.
     */
    void onListLoaded(String province, List<PluginRepository> repositories);
}
