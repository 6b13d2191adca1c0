fetch('/api/tree').then(r => r.json()).then(ranks => ranks.forEach(rank => {
    document.getElementById('tree').innerHTML += `<li><a href="/${rank.rankID}.html">${rank.rankName}</a></li>`;
}));
fetch('/api/player/data').then(r => r.text()).then(data => document.getElementById('player').textContent = data);
